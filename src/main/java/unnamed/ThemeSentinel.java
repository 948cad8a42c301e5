/*
 * A single final class whose instances differ only by a byte kind; it also holds shared constants
 * and static image, theming and layout helpers. For image adjustment, computeLevels (via
 * percentile) finds per-channel black and white points. applyImageSettings builds lookup tables
 * from a PageState and those levels, filters pixels in row bands on a TaskRunner, and can sharpen
 * using two boxBlur rounds. The interface methods switch on kind, though nearly every case falls
 * to one default. getWindowBounds reads hidden window and display fields by reflection before
 * falling back to public Display calls. resolveTextStyle caches a ColorScheme in shared
 * ThemeState. renderLabel and renderSurface use Composer groups, dirty bit slots and remembered
 * values to skip work when inputs are unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// One shared class for several singletons; behaviour is selected by kind.
public final class ThemeSentinel {
    public static final BiasPoint CENTER = new BiasPoint(0.0F, 0.0F);
    /** The names ActionBarRenderer reads them under: the centre and the composer's node setters. */
    public static final BiasPoint CENTER_ALIGNMENT = CENTER;
    public static final ro RIGHT_ORIENTATION = m3.C;
    public static final ro LEFT_ORIENTATION = m3.B;
    public static final ro CENTER_ORIENTATION = m3.D;
    public static final ao CIRCLE_SHAPE = m3.A;
    /** A box's top start, and a column's start across (m3.r), as the PDF options read them. */
    public static final BiasPoint TOP_START_ALIGNMENT = new BiasPoint(-1.0F, -1.0F);
    public static final pf TOP_VERTICAL = m3.r;
    /** The key of a coroutine context's Job (kotlinx's Job.Key). */
    public static final kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> CHIP_TYPE = kotlinx.coroutines.Job.Key;

    /**
     * Kind 1 selects the full reflective computation in getWindowBounds. The default branch of
     * that method falls back to this instance when its own reflection fails.
     */
    public static final ThemeSentinel NONE_TYPE = new ThemeSentinel((byte) 1);
    public static final ThemeSentinel KIND_2 = new ThemeSentinel((byte) 2);
    public static final ThemeSentinel KIND_4 = new ThemeSentinel((byte) 4);
    public static final ThemeSentinel KIND_5 = new ThemeSentinel((byte) 5);
    public static final ThemeSentinel KIND_7 = new ThemeSentinel((byte) 7);
    public static final ThemeSentinel KIND_8 = new ThemeSentinel((byte) 8);
    public static final ThemeSentinel KIND_9 = new ThemeSentinel((byte) 9);
    public static final ThemeSentinel KIND_10 = new ThemeSentinel((byte) 10);
    public static final ThemeSentinel KIND_11 = new ThemeSentinel((byte) 11);
    public static final ThemeSentinel KIND_12 = new ThemeSentinel((byte) 12);
    public static final ThemeSentinel KIND_13 = new ThemeSentinel((byte) 13);
    public static final ThemeSentinel KIND_14 = new ThemeSentinel((byte) 14);
    public static final ThemeSentinel KIND_15 = new ThemeSentinel((byte) 15);
    public static final ThemeSentinel KIND_17 = new ThemeSentinel((byte) 17);
    public static final ThemeSentinel KIND_19 = new ThemeSentinel((byte) 19);
    public static final ThemeSentinel KIND_20 = new ThemeSentinel((byte) 20);
    public static final ThemeSentinel KIND_21 = new ThemeSentinel((byte) 21);
    public static final ThemeSentinel KIND_22 = new ThemeSentinel((byte) 22);
    public static final ThemeSentinel KIND_23 = new ThemeSentinel((byte) 23);
    /**
     * Kind 24 is the only kind with its own toString text. Like every kind here, its matches and
     * areEquivalent return false, so any two values, even the same object, count as different.
     */
    public static final ThemeSentinel NEVER_EQUAL_POLICY = new ThemeSentinel((byte) 24);
    public static final ThemeSentinel KIND_25 = new ThemeSentinel((byte) 25);
    public static final ThemeSentinel KIND_26 = new ThemeSentinel((byte) 26);
    public static final ThemeSentinel KIND_27 = new ThemeSentinel((byte) 27);
    public static final ThemeSentinel KIND_28 = new ThemeSentinel((byte) 28);
    public static final ThemeSentinel KIND_29 = new ThemeSentinel((byte) 29);

    /**
     * Read by the switch-based methods, but only kind 1 (getWindowBounds) and kind 24 (toString)
     * have cases of their own.
     */
    public final byte kind;

    public ThemeSentinel(byte kind) {
        this.kind = kind;
    }

    // Moves the channel at the given shift away from the other colour's channel by the given amount.
    public static final int blendChannel(int color, int other, float amount, int shift) {
        // Masking with 255 after the arithmetic shift drops sign-extended bits, so a shift of 24
        // on a negative colour still yields 0 to 255.
        int channel = (color >> shift) & 255;
        // A positive amount pushes the channel away from the other colour's channel, and a
        // negative one pulls it toward it; -1 lands exactly on the other value. Example: channel
        // 200, other 100, amount 0.5 gives 200 + 50 = 250; amount 1 gives 300, which clamps to
        // 255.
        float value = (amount * (channel - ((other >> shift) & 255))) + channel;
        if (value <= 0.0f) {
            return 0;
        }
        if (value >= 255.0f) {
            return 255;
        }
        // Adding 0.5 before the int cast rounds to nearest, which is correct here because value is
        // already known to be strictly between 0 and 255.
        return (int) (value + 0.5f);
    }

    public static PixelBitmap applyImageSettings(PixelBitmap src, PageState s, Regions levels, TaskRunner runner) {
        // These getClass calls serve only as null checks, failing with NullPointerException before
        // any work is done.
        src.getClass();
        s.getClass();
        int shadows = s.shadows;
        int highlights = s.highlights;
        runner.getClass();
        // When s equals the PageState built from 4095, the source bitmap itself is returned, not a
        // copy. Callers must therefore not assume they get a fresh bitmap they can modify
        // independently.
        if (s.equals(new PageState())) {
            return src;
        }
        int[][] lut = new int[3][256];
        float g = s.warmth / 100.0f;
        float m = s.tint / 100.0f;
        // Warmth and tint are percentages turned into channel gains. Warmth raises the first gain
        // and lowers the third by 0.18 per unit; tint lowers both by 0.04 and raises the middle
        // gain by 0.1. Example: warmth 50, tint 0 gives gains 1.09, 1.0 and 0.91.
        float rG = 1.0f + (g * 0.18f) - (0.04f * m);
        float gG = (m * 0.1f) + 1.0f;
        float bG = 1.0f - (g * 0.18f) - (0.04f * m);
        float[] gains = {rG, gG, bG};
        // Every 50 exposure units doubles linear light: exposure 50 scales by 2 and -50 by 0.5.
        float evScale = (float) Math.pow(2.0d, s.exposure / 50.0f);
        int brightness = s.contrast;
        // Brightness is asymmetric: positive values divide by 50 and negative ones by 125.
        // Example: 50 gives a factor of 2.0 and -50 gives 0.6, so darkening is gentler than
        // brightening.
        float brFactor = 1.0f + (brightness >= 0 ? brightness / 50.0f : brightness / 125.0f);
        float gamma = s.brightness;
        // Gamma 100 gives an exponent of 0.5, which raises midtones because the encoded value lies
        // in 0 to 1. Gamma 0 gives exactly 1, and the power step below is then skipped.
        float exp = (float) Math.pow(2.0d, -gamma / 100.0f);
        for (int c = 0; c < 3; c++) {
            // Levels take effect only when the state asks for them and a Callback was supplied;
            // otherwise each channel keeps the full 0 to 255 input range.
            int lo = s.autoFix && levels != null ? levels.low[c] : 0;
            int hi = s.autoFix && levels != null ? levels.high[c] : 255;
            float gain = gains[c];
            for (int v = 0; v < 256; v++) {
                // Input is stretched so that lo maps to 0 and hi to 1; the max(1, ...) avoids
                // dividing by zero when hi is not above lo. Example: lo 20, hi 220, v 120 gives t
                // = 0.5.
                float t = BitUtils.clamp((float) (v - lo) / Math.max(1, hi - lo), 0f, 1f);
                // sRGB decode, per-channel gain, sRGB encode
                float lin = t <= 0.04045f ? t / 12.92f : (float) Math.pow((t + 0.055f) / 1.055f, 2.4f);
                // Exposure and white-balance gain are applied to linear light, then clamped so the
                // encode step always sees a value in 0 to 1.
                float ot = BitUtils.clamp((lin * evScale) * gain, 0f, 1f);
                // The exponent 0.41666666 is 1/2.4, the inverse of the decode power, so with no
                // gain or exposure a value round-trips unchanged.
                float enc = ot <= 0.0031308f ? ot * 12.92f : (1.055f * ((float) Math.pow(ot, 0.41666666f))) - 0.055f;
                // This curve acts on distance from mid grey. Above 1, d*f / (1 + 2(f-1)|d|) keeps
                // 0 and 1 fixed, since d = ±0.5 maps back to ±0.5, while stretching midtones.
                // Below 1, distances shrink linearly with no clamp on that branch.
                if (brFactor != 1.0f) {
                    float d = enc - 0.5f;
                    enc = brFactor > 1.0f
                        ? BitUtils.clamp(((d * brFactor) / (1.0f + (2.0f * (brFactor - 1.0f) * (d < 0f ? -d : d)))) + 0.5f, 0f, 1f)
                        : (d * brFactor) + 0.5f;
                }
                if (exp != 1.0f) {
                    enc = (float) Math.pow(enc, exp);
                }
                // Rounding, then clamping to 0 to 255, keeps every table entry a valid byte.
                lut[c][v] = BitUtils.clampInt(MathUtils.roundToInt(enc * 255.0f), 0, 255);
            }
        }
        // toneLut holds a multiplier, the new tone divided by the old, for each level. The hF term
        // is weighted t(1-t)^3 and peaks at t = 0.25; the sF term is weighted (1-t)t^3 and peaks
        // at t = 0.75. Example: hF 1, t 0.25 gives corr ≈ 0.345 and a ratio ≈ 1.38.
        float[] toneLut = new float[256];
        float hF = shadows / 100.0f;
        float sF = highlights / 100.0f;
        for (int idx = 0; idx < 256; idx++) {
            float t2 = idx / 255.0f;
            float v2 = 1.0f - t2;
            float corr = (t2 + (hF * 0.9f * t2 * v2 * v2 * v2)) + (sF * 0.9f * v2 * t2 * t2 * t2);
            // Level 0 gets a ratio of 1 to avoid dividing by zero, so pure black stays black.
            toneLut[idx] = t2 <= 0.0f ? 1.0f : BitUtils.clamp(corr, 0f, 1f) / t2;
        }
        // The tone stage is enabled only when at least one of the two sliders is non-zero.
        boolean useTone = (highlights != 0) || (shadows != 0);
        // Contrast is a percentage added to 1, and the Vivid style adds a further 0.35. Example:
        // contrast 0 with Vivid gives 1.35.
        float contrastF = 1.0f + (s.saturation / 100.0f) + (s.looks == Look.Vivid ? 0.35f : 0.0f);
        int[] out = new int[src.pixels.length];
        int width = src.width;
        int height = src.height;
        float vignette = s.vignette / 100.0f;
        float halfW = width / 2.0f;
        float halfH = height / 2.0f;
        // The squared distance from the centre to a corner, handed to the per-pixel pass together
        // with the half sizes and vignette strength.
        float maxDistSq = (halfW * halfW) + (halfH * halfH);
        // With zero rows no task is started, and the output stays an empty array of the source
        // length.
        if (height > 0) {
            // Rows are split into at most 64 bands, each chunk rows tall. Example: height 1000
            // gives chunk 16 and 63 tasks; height 10 gives chunk 1 and 10 tasks.
            int min = Math.min(height, 64);
            int chunk = (height + min - 1) / min;
            runner.runParallel((height + chunk - 1) / chunk, new BitmapColorFilter(chunk, height, width, src, lut, useTone, toneLut, contrastF, s, vignette, halfW, halfH, maxDistSq, out));
        }
        PixelBitmap dst = new PixelBitmap(width, height, out);
        int detail = s.sharpness;
        // Without detail the filtered bitmap is returned directly, and no blur or sharpening is
        // done.
        if (detail <= 0) {
            return dst;
        }
        // The blur radius grows by 1 for every 1500 px of the larger side and is at least 1.
        // Example: a 4000 px side gives round(2.67) = 3.
        int radius = Math.max(1, MathUtils.roundToInt(Math.max(width, height) / 1500.0f));
        // Two box blurs in a row give a triangular (tent) weighting, which is smoother than a
        // single box.
        PixelBitmap blurred = boxBlur(boxBlur(dst, radius, runner), radius, runner);
        // Detail 100 gives a strength of 1.6; the value scales linearly below that.
        float strength = 1.6f * (detail / 100.0f);
        // A separate output array lets GlowPass read dst and blurred while it writes, with no band
        // overwriting pixels another band still needs.
        int[] sharpened = new int[out.length];
        if (height > 0) {
            int min = Math.min(height, 64);
            int chunk = (height + min - 1) / min;
            runner.runParallel((height + chunk - 1) / chunk, new GlowPass(chunk, height, dst, blurred, sharpened, strength));
        }
        return new PixelBitmap(width, height, sharpened);
    }

    // Separable box blur: a row pass followed by a column pass.
    public static PixelBitmap boxBlur(PixelBitmap src, int radius, TaskRunner runner) {
        int width = src.width;
        int height = src.height;
        int size = width * height;
        int[] horizontal = new int[size];
        int[] out = new int[size];
        // The kernel covers radius pixels on each side of the centre pixel, so radius 3 spans 7.
        int kernelSize = (radius << 1) + 1;
        // The row pass fills horizontal, which the column pass then reads. The rows must be
        // complete before the column bands start, so the two passes cannot be reordered or merged.
        if (height > 0) {
            int min = Math.min(height, 64);
            int chunk = (height + min - 1) / min;
            Integer bands = (height + chunk - 1) / chunk;
            RowBlurPass rowPass = new RowBlurPass(chunk, height, width, radius, src, horizontal, kernelSize);
            runner.runParallel(bands, rowPass);
        }
        // Columns are banded the same way as rows, using width in place of height.
        if (width > 0) {
            int min = Math.min(width, 64);
            int chunk = (width + min - 1) / min;
            runner.runParallel((width + chunk - 1) / chunk, new ColumnBlurPass(chunk, width, radius, horizontal, height, width, out, kernelSize));
        }
        return new PixelBitmap(width, height, out);
    }

    public static Regions computeLevels(PixelBitmap img) {
        img.getClass();
        int[][] histogram = new int[3][256];
        // The stride keeps sampling to about 400000 pixels. The long cast stops width × height
        // overflowing int. Example: 4000 × 3000 gives a stride of 30.
        int skip = Math.max(1, (int) ((long) img.width * img.height / 400000L));
        // count is the number of pixels actually sampled, which percentile needs for its
        // thresholds. For an empty bitmap it stays 0.
        int count = 0;
        int idx = 0;
        while (idx < img.pixels.length) {
            int p = img.pixels[idx];
            // Histogram 0 takes bits 16 to 23, histogram 1 bits 8 to 15 and histogram 2 bits 0 to
            // 7. Alpha in the top byte is ignored.
            histogram[0][(p >> 16) & 255] = histogram[0][(p >> 16) & 255] + 1;
            histogram[1][(p >> 8) & 255] = histogram[1][(p >> 8) & 255] + 1;
            histogram[2][p & 255] = histogram[2][p & 255] + 1;
            count++;
            idx += skip;
        }
        int[] low = new int[3];
        int[] high = new int[3];
        for (int c = 0; c < 3; c++) {
            // Clipping at 0.4% and 99.6% keeps a few extreme pixels from setting the black and
            // white points.
            low[c] = percentile(histogram[c], count, 0.004d);
            high[c] = percentile(histogram[c], count, 0.996d);
        }
        // The means are computed once, before the loop, so replacing an outlier does not shift the
        // average used for the other channels.
        double averageHigh = ArrayUtils.mean(high);
        double averageLow = ArrayUtils.mean(low);
        for (int c2 = 0; c2 < 3; c2++) {
            // Pull outlying channels back to the average of all channels.
            if (Math.abs(high[c2] - averageHigh) > 40.0d) {
                high[c2] = MathUtils.roundDoubleToInt(averageHigh);
            }
            if (Math.abs(low[c2] - averageLow) > 40.0d) {
                low[c2] = MathUtils.roundDoubleToInt(averageLow);
            }
            // A span narrower than 100 is widened around its midpoint and clamped to 0 to 255.
            // Example: 120 to 180 becomes 100 to 200, while a midpoint of 20 gives 0 to 70.
            if (high[c2] - low[c2] < 100) {
                int mid = (low[c2] + high[c2]) / 2;
                low[c2] = Math.max(0, mid - 50);
                high[c2] = Math.min(255, mid + 50);
            }
        }
        return new Regions(low, high);
    }

    /**
     * Returns the first bin whose running total exceeds floor(samples × target). Example: 1000
     * samples at 0.004 give a threshold of 4, so the bin holding the fifth sample is returned.
     * With 0 samples no total exceeds 0, and 255 is returned.
     */
    public static int percentile(int[] array, int samples, double target) {
        long threshold = (long) (samples * target);
        long acc = 0;
        for (int i = 0; i < 256; i++) {
            acc += array[i];
            if (acc > threshold) {
                return i;
            }
        }
        return 255;
    }

    @Override
    public final String toString() {
        switch (kind) {
            // Only kind 24 has a readable name; every other kind uses Object's class-and-hash
            // form.
            case 24: return "NeverEqualPolicy";
            default: return super.toString();
        }
    }

}
