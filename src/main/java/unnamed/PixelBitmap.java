/*
 * A width × height grid of packed pixels, stored row by row, with alpha in the top byte followed
 * by red, green and blue. The transform methods never modify the source: each returns a new
 * bitmap, or the same one when nothing would change.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class PixelBitmap {
    public final int width;
    public final int height;
    public final int[] pixels;

    public PixelBitmap(int width, int height, int[] pixels) {
        pixels.getClass();
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        // Fields are assigned before the check runs. Width and height must both be positive and
        // the array length must equal width * height, so a 3 × 2 bitmap needs exactly 6 entries.
        if (width <= 0 || height <= 0 || pixels.length != width * height) {
            String m = "Bad picture size " + width + " × " + height;
            IllegalStateErrors.fail(m);
            throw null;
        }
    }

    public PixelBitmap(int width, int height) {
        this(width, height, new int[width * height]);
    }

    // Applies the tune settings on the shared pool; auto fix finds its levels when none are kept.
    public static PixelBitmap process(PixelBitmap input, PageState state, Regions levels) {
        Regions found = levels == null && state.autoFix ? ThemeSentinel.computeLevels(input) : levels;
        return ThemeSentinel.applyImageSettings(input, state, found, DecodeOptions.DEFAULT);
    }

    // Blends translucent pixels onto a white background, making every pixel opaque.
    public static PixelBitmap unpremultiply(PixelBitmap bitmap) {
        int[] pix = bitmap.pixels;
        // A bitmap with no translucent pixel is returned as is, without copying.
        if (!bitmap.hasTransparency()) return bitmap;
        int[] out = new int[pix.length];
        int i = 0;
        int n = pix.length;
        while (i < n) {
            int p = pix[i];
            int a = p >>> 24;
            if (a == 255) out[i] = p;
            else {
                int inv = 255 - a;
                // Each channel mixes white with the colour by alpha and rounds the result: alpha
                // 128 with red 0 gives (255·127 + 127) / 255 = 127.
                int r = (255 * inv + ((p >> 16) & 0xFF) * a + 127) / 255;
                int g = (255 * inv + ((p >> 8) & 0xFF) * a + 127) / 255;
                int b = (inv * 255 + (p & 0xFF) * a + 127) / 255;
                out[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
            i++;
        }
        return new PixelBitmap(bitmap.width, bitmap.height, out);
    }

    public final PixelBitmap mirror(boolean horizontal) {
        int w = this.width;
        int h = this.height;
        int[] out = new int[this.pixels.length];
        if (horizontal) for (int y = 0; y < h; y++) {
            int s = y * w;
            // Each row is reversed, so in a row 4 pixels wide, column 0 lands in column 3.
            for (int x = 0; x < w; x++) out[s + w - 1 - x] = this.pixels[s + x];
        }
        else for (int y = 0; y < h; y++) {
            // d is the start of row h-1-y in the output, so row 0 pairs with the last row.
            int d = (h - 1 - y) * w;
            int s = y * w;
            ArraysKt.copyInto(this.pixels, out, d, s, s + w);
        }
        return new PixelBitmap(w, h, out);
    }

    public final boolean hasTransparency() {
        int[] ints = this.pixels;
        int n = ints.length;
        if (!(n == 0)) for (int i = 0; i < n; i++) {
            int p = ints[i];
            if (!(p >>> 24 == 255)) return true;
        }
        return false;
    }

    public final PixelBitmap rotate(int quarterTurns) {
        // Any count, including negatives, is normalised to 0–3: -1 becomes 3 and 5 becomes 1.
        int q = ((quarterTurns % 4) + 4) % 4;
        if (q == 0) return this;
        int w = this.width;
        int h = this.height;
        int[] pix = this.pixels;
        if (q == 2) {
            // A half turn is the pixel array reversed, with the dimensions kept.
            int[] out = new int[pix.length];
            int last = pix.length - 1;
            int i = 0;
            int n = pix.length;
            while (i < n) {
                out[last - i] = pix[i];
                i++;
            }
            return new PixelBitmap(w, h, out);
        } else {
            int[] out = new int[pix.length];
            // For one quarter turn, pixel (x, y) moves to row x, column h-1-y of an h-wide result,
            // which turns the image clockwise; for three quarter turns it moves to row w-1-x,
            // column y. In both cases width and height swap.
            if (q == 1) for (int y = 0; y < h; y++) {
                int s = y * w;
                int ox = h - 1 - y;
                for (int x = 0; x < w; x++) out[x * h + ox] = pix[s + x];
            } else for (int y = 0; y < h; y++) {
                int s = y * w;
                for (int x = 0; x < w; x++) out[(w - 1 - x) * h + y] = pix[s + x];
            }
            return new PixelBitmap(h, w, out);
        }
    }
}
