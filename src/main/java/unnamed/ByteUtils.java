/*
 * Reads picture headers (GIF signature, little-endian numbers, colour tables, an ISO media box)
 * and resizes packed-pixel bitmaps (by Support's resampling).
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static boolean isGif(byte[] bytes) {
        return bytes.length >= 6 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == '8'
                && (bytes[4] == '7' || bytes[4] == '9') && bytes[5] == 'a';
    }

    public static int readUInt16Le(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8;
    }

    /** count RGB entries from offset, as opaque packed colours. */
    public static int[] readColorTable(int offset, int count, byte[] bytes) {
        if (offset + count * 3 > bytes.length) {
            throw new IndexOutOfBoundsException("Colour table past the end");
        }
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            int p = offset + i * 3;
            colors[i] = 0xff000000 | (bytes[p] & 0xff) << 16 | (bytes[p + 1] & 0xff) << 8 | bytes[p + 2] & 0xff;
        }
        return colors;
    }

    /** Whether an ISO media file type box ("ftyp", of a plausible size) starts at offset. */
    public static boolean isVideoAt(byte[] bytes, int offset) {
        if (offset < 0 || offset + 12 > bytes.length) {
            return false;
        }
        long size = (bytes[offset] & 0xffL) << 24 | (bytes[offset + 1] & 0xff) << 16 | (bytes[offset + 2] & 0xff) << 8
                | bytes[offset + 3] & 0xff;
        return bytes[offset + 4] == 'f' && bytes[offset + 5] == 't' && bytes[offset + 6] == 'y' && bytes[offset + 7] == 'p'
                && size >= 12 && size <= 4096 && offset + size <= bytes.length;
    }

    public static PixelBitmap resize(PixelBitmap bitmap, int width, int height, TaskRunner pool) {
        return Support.resize(bitmap, width, height, pool);
    }

    public static PixelBitmap rescale(PixelBitmap bitmap, int width, int height, TaskRunner pool) {
        return resize(bitmap, width, height, pool);
    }

    public static PixelBitmap scaleTo(PixelBitmap bitmap, int width, int height, TaskRunner pool) {
        return resize(bitmap, width, height, pool);
    }

    /** bitmap made smaller, keeping its shape, so that its longest side is at most maxSide. */
    public static PixelBitmap downscale(PixelBitmap bitmap, int maxSide, TaskRunner pool) {
        int longest = Math.max(bitmap.width, bitmap.height);
        if (maxSide <= 0 || longest <= maxSide) {
            return bitmap;
        }
        double scale = (double) maxSide / longest;
        return resize(bitmap, Math.max(1, (int) Math.round(bitmap.width * scale)),
                Math.max(1, (int) Math.round(bitmap.height * scale)), pool);
    }

    public static PixelBitmap convert(PixelBitmap bitmap, int maxSide, TaskRunner pool) {
        return downscale(bitmap, maxSide, pool);
    }

    /** The elements as a fixed-size list. */
    public static <T> List<T> collectionSizeOrDefault(T[] elements) {
        return Arrays.asList(elements);
    }

    /** The modifier as the composition uses it (MaterializeAndIconButton.materialize). */
    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return MaterializeAndIconButton.materialize(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return MaterializeAndIconButton.materialize(composer, modifier);
    }

    /**
     * A content area whose body the first commit does not hold (SettingsContentLambda's kind 1
     * restarts it): a node with the modifier, which nothing fills.
     */
    public static void composeContent(ContentState state, Modifier modifier, ContentStyle style, ContentActions actions, Composer composer, int changed) {
        composer.startNode(modifier);
        composer.p(true);
    }

    /** The changed flags a restarted composable is given; the stand-in composer skips nothing, so they pass as they are. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }

    /** Two floats in one long, as Compose packs a size: the first's bits over the second's. */
    public static long packFloats(float first, float second) {
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xFFFFFFFFL;
    }

    /** The owner of a layer's node; a node that is not attached has none, and asking is an error. */
    public static LayerOwner requireOwner(LayerNode node) {
        if (node.owner == null) throw new IllegalStateException("LayoutNode should be attached to an owner");
        return node.owner;
    }

    /** The value a fraction of the way from start to stop (Compose's lerp). */
    public static float lerp(float start, float stop, float fraction) {
        return androidx.compose.ui.util.MathHelpersKt.lerp(start, stop, fraction);
    }
}
