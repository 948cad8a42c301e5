/*
 * Reads picture headers (GIF signature, little-endian numbers, colour tables, an ISO media box)
 * and resizes packed-pixel bitmaps by averaging the source pixels under each target pixel.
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

    /** A width × height copy of bitmap, each target pixel the average of the source area under it. */
    public static PixelBitmap resize(PixelBitmap bitmap, int width, int height, DecodeOptions options) {
        if (bitmap.width == width && bitmap.height == height) {
            return bitmap;
        }
        int sw = bitmap.width;
        int sh = bitmap.height;
        int[] src = bitmap.pixels;
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            int y0 = (int) ((long) y * sh / height);
            int y1 = Math.max(y0 + 1, (int) ((long) (y + 1) * sh / height));
            for (int x = 0; x < width; x++) {
                int x0 = (int) ((long) x * sw / width);
                int x1 = Math.max(x0 + 1, (int) ((long) (x + 1) * sw / width));
                long a = 0, r = 0, g = 0, b = 0;
                for (int sy = y0; sy < y1; sy++) {
                    for (int sx = x0; sx < x1; sx++) {
                        int p = src[sy * sw + sx];
                        int alpha = p >>> 24;
                        a += alpha;
                        r += (p >> 16 & 0xff) * alpha;
                        g += (p >> 8 & 0xff) * alpha;
                        b += (p & 0xff) * alpha;
                    }
                }
                int n = (y1 - y0) * (x1 - x0);
                out[y * width + x] = a == 0 ? 0
                        : (int) ((a + n / 2) / n) << 24 | (int) (r / a) << 16 | (int) (g / a) << 8 | (int) (b / a);
            }
        }
        return new PixelBitmap(width, height, out);
    }

    public static PixelBitmap rescale(PixelBitmap bitmap, int width, int height, DecodeOptions options) {
        return resize(bitmap, width, height, options);
    }

    public static PixelBitmap scaleTo(PixelBitmap bitmap, int width, int height, DecodeOptions options) {
        return resize(bitmap, width, height, options);
    }

    /** bitmap made smaller, keeping its shape, so that its longest side is at most maxSide. */
    public static PixelBitmap downscale(PixelBitmap bitmap, int maxSide, DecodeOptions options) {
        int longest = Math.max(bitmap.width, bitmap.height);
        if (maxSide <= 0 || longest <= maxSide) {
            return bitmap;
        }
        double scale = (double) maxSide / longest;
        return resize(bitmap, Math.max(1, (int) Math.round(bitmap.width * scale)),
                Math.max(1, (int) Math.round(bitmap.height * scale)), options);
    }

    public static PixelBitmap convert(PixelBitmap bitmap, int maxSide, DecodeOptions options) {
        return downscale(bitmap, maxSide, options);
    }

    /** The elements as a fixed-size list. */
    public static <T> List<T> collectionSizeOrDefault(T[] elements) {
        return Arrays.asList(elements);
    }
}
