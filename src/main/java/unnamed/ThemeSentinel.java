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

import androidx.compose.ui.unit.LayoutDirection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

// One shared class for several singletons; behaviour is selected by kind.
public final class ThemeSentinel implements WindowBoundsProvider, Resettable,
    UnitSized, Equivalence, DensityProvider, Matchable, Clearable, Cancellable {

    /**
     * The first argument is the horizontal bias and the second the vertical, each on a -1 to 1
     * scale. -1 means start or top, 0 means centre and 1 means end or bottom, as the TOP_END and
     * BOTTOM_START pairs show.
     */
    public static final BiasPoint TOP_START = new BiasPoint(-1.0F, -1.0F);
    public static final BiasPoint TOP_CENTER = new BiasPoint(0.0F, -1.0F);
    public static final BiasPoint TOP_END = new BiasPoint(1.0F, -1.0F);
    public static final BiasPoint CENTER_START = new BiasPoint(-1.0F, 0.0F);
    public static final BiasPoint CENTER = new BiasPoint(0.0F, 0.0F);
    public static final BiasPoint CENTER_END = new BiasPoint(1.0F, 0.0F);
    public static final BiasPoint BOTTOM_START = new BiasPoint(-1.0F, 1.0F);
    public static final BiasPoint BOTTOM_CENTER = new BiasPoint(0.0F, 1.0F);
    public static final BiasPoint BOTTOM_END = new BiasPoint(1.0F, 1.0F);
    /**
     * Single-axis biases use the same -1 to 1 scale as the two-axis points above.
     */
    public static final VerticalBias TOP = new VerticalBias(-1.0F);
    public static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0.0F);
    public static final VerticalBias BOTTOM = new VerticalBias(1.0F);
    public static final HorizontalBias START = new HorizontalBias(-1.0F);
    public static final HorizontalBias CENTER_HORIZONTALLY = new HorizontalBias(0.0F);
    public static final HorizontalBias END = new HorizontalBias(1.0F);
    /** The names ActionBarRenderer reads them under: the centre and the composer's node setters. */
    public static final BiasPoint CENTER_ALIGNMENT = CENTER;
    public static final NodeValueSetter SET_MEASURE_POLICY = NodeSettersAndAlignments.SET_MEASURE_POLICY;
    public static final NodeValueSetter SET_COMPOSITION_LOCALS = NodeSettersAndAlignments.SET_COMPOSITION_LOCALS;
    public static final NodeValueSetter SET_KEY_HASH = NodeSettersAndAlignments.SET_KEY_HASH;
    public static final ModifierNodeSetter SET_MODIFIER = NodeSettersAndAlignments.SET_MODIFIER;
    /** A box's top start, and a column's start across, as the PDF options read them. */
    public static final BiasPoint TOP_START_ALIGNMENT = TOP_START;
    public static final HorizontalBias START_ALIGNMENT = START;
    /** The key of a coroutine context's Job (kotlinx's Job.Key). */
    public static final kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> JOB_KEY = kotlinx.coroutines.Job.Key;
    /**
     * Kind 1 selects the full reflective computation in getWindowBounds. The default branch of
     * that method falls back to this instance when its own reflection fails.
     */
    public static final ThemeSentinel NONE_TYPE = new ThemeSentinel((byte) 1);
    public static final ThemeSentinel KIND_2 = new ThemeSentinel((byte) 2);
    /**
     * These constants are instances of other classes, so their byte arguments are read by those
     * classes and not by the kind switches here.
     */
    public static final KindDispatcher DISPATCHER = new KindDispatcher((byte) 3);
    public static final ThemeSentinel KIND_4 = new ThemeSentinel((byte) 4);
    public static final ThemeSentinel KIND_5 = new ThemeSentinel((byte) 5);
    public static final KindHandler HANDLER = new KindHandler((byte) 23);
    public static final KindAction ACTION = new KindAction((byte) 29);
    public static final IndexedMode MODE_0 = new IndexedMode((byte) 0);
    public static final IndexedMode MODE_1 = new IndexedMode((byte) 1);
    public static final IndexedMode MODE_2 = new IndexedMode((byte) 2);
    public static final ModeSelector SELECTOR = new ModeSelector((byte) 1);
    public static final IndexedOption OPTION_0 = new IndexedOption(0);
    public static final IndexedOption OPTION_1 = new IndexedOption(1);
    public static final IndexedOption OPTION_2 = new IndexedOption(2);
    public static final ThemeSentinel KIND_7 = new ThemeSentinel((byte) 7);
    public static final ThemeSentinel KIND_8 = new ThemeSentinel((byte) 8);
    public static final ThemeSentinel KIND_9 = new ThemeSentinel((byte) 9);
    public static final ThemeSentinel KIND_10 = new ThemeSentinel((byte) 10);
    public static final ThemeSentinel KIND_11 = new ThemeSentinel((byte) 11);
    public static final ThemeSentinel KIND_12 = new ThemeSentinel((byte) 12);
    public static final ThemeSentinel KIND_13 = new ThemeSentinel((byte) 13);
    public static final LayoutDirection DEFAULT_LAYOUT_DIRECTION = LayoutDirection.Ltr;
    public static final FixedUnitSize UNIT_SIZE = new FixedUnitSize(1.0F, 1.0F);
    public static final ThemeSentinel KIND_14 = new ThemeSentinel((byte) 14);
    public static final ThemeSentinel KIND_15 = new ThemeSentinel((byte) 15);
    /**
     * NaN in all four edges marks the bounds as unspecified. NaN never compares equal to itself,
     * so a check for this state must use Float.isNaN rather than ==.
     */
    public static final FloatBounds UNSPECIFIED_BOUNDS = new FloatBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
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

    public static long computeDefaultSize() {
        // The static fields are read on every call, so the packed result follows their current
        // values. The first packed float is twice baseSize plus sizeOffset and the second is fixed
        // at 40.
        float pad = DecodeOptions.baseSize;
        return ByteUtils.packFloats(DecodeOptions.sizeOffset + (pad + pad), 40.0f);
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

    public static ColorScheme resolveTextStyle(Composer composer) {
        // The theme context is read from the composer, and its state.colors serves as a cache
        // shared by every caller that reads the same context.
        ThemeContext themeContext = (ThemeContext) composer.read(LocalKeys.THEME);
        ThemeState state = themeContext.state;
        ColorScheme effective = state.colors;
        // Each branch opens its own group key so that the composer's group structure stays
        // consistent whichever branch is taken.
        if (effective == null) {
            composer.startGroup(390452338);
            composer.endGroup(false);
        } else {
            ShapeScheme currentShapes = effective.shapes;
            composer.startGroup(390452339);
            ShapeScheme localShapes = (ShapeScheme) composer.read(ShapeKeys.SHAPES);
            // When the cached shapes already equal the local ones, the cached scheme is reused as
            // is and nothing is allocated.
            boolean shouldUpdate = !Objects.equals(currentShapes, localShapes);
            if (shouldUpdate) {
                // The copy changes only the shapes slot. A null local value keeps the current
                // shapes, so the copy then matches the original in content.
                effective = new ColorScheme(effective.focusedText, effective.unfocusedText, effective.disabledText,
                        effective.errorText, effective.focusedContainer, effective.unfocusedContainer,
                        effective.disabledContainer, effective.errorContainer, effective.cursor, effective.errorCursor,
                        (localShapes == null ? currentShapes : localShapes), effective.focusedIndicator,
                        effective.unfocusedIndicator, effective.disabledIndicator, effective.errorIndicator,
                        effective.focusedLeadingIcon, effective.unfocusedLeadingIcon, effective.disabledLeadingIcon,
                        effective.errorLeadingIcon, effective.focusedTrailingIcon, effective.unfocusedTrailingIcon,
                        effective.disabledTrailingIcon, effective.errorTrailingIcon, effective.focusedLabel,
                        effective.unfocusedLabel, effective.disabledLabel, effective.errorLabel,
                        effective.focusedPlaceholder, effective.unfocusedPlaceholder, effective.disabledPlaceholder,
                        effective.errorPlaceholder, effective.focusedSupportingText, effective.unfocusedSupportingText,
                        effective.disabledSupportingText, effective.errorSupportingText, effective.focusedPrefix,
                        effective.unfocusedPrefix, effective.disabledPrefix, effective.errorPrefix,
                        effective.focusedSuffix, effective.unfocusedSuffix, effective.disabledSuffix,
                        effective.errorSuffix);
                // Writing the copy back means later calls see matching shapes and skip this
                // rebuild.
                state.colors = effective;
            }
            composer.endGroup(false);
        }
        ColorScheme colors = effective;
        // effective is null here only when state.colors was null on entry, because the branch
        // above never clears it.
        if (effective == null) {
            composer.startGroup(-1788321191);
            // The arguments are positional and must follow the ColorScheme constructor's order.
            // Several slots are alpha-dimmed (0.38 or 0.12) versions of a token, and four are
            // ColorUtils.UNSET.
            ColorScheme colors2 = new ColorScheme(TokenResolver.resolve(state, ColorTokens.PRIMARY),
                    TokenResolver.resolve(state, ColorTokens.ON_PRIMARY),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.PRIMARY_CONTAINER)),
                    TokenResolver.resolve(state, ColorTokens.ON_PRIMARY_CONTAINER), ColorUtils.UNSET, ColorUtils.UNSET,
                    ColorUtils.UNSET, ColorUtils.UNSET, TokenResolver.resolve(state, ColorTokens.INVERSE_PRIMARY),
                    TokenResolver.resolve(state, ColorTokens.SECONDARY), (ShapeScheme) composer.read(ShapeKeys.SHAPES),
                    TokenResolver.resolve(state, ColorTokens.ON_SECONDARY),
                    TokenResolver.resolve(state, ColorTokens.SECONDARY_CONTAINER),
                    ColorUtils.withAlpha(0.12f, TokenResolver.resolve(state, ColorTokens.ON_SECONDARY_CONTAINER)),
                    TokenResolver.resolve(state, ColorTokens.TERTIARY),
                    TokenResolver.resolve(state, ColorTokens.ON_TERTIARY),
                    TokenResolver.resolve(state, ColorTokens.TERTIARY_CONTAINER),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.ON_TERTIARY_CONTAINER)),
                    TokenResolver.resolve(state, ColorTokens.BACKGROUND),
                    TokenResolver.resolve(state, ColorTokens.ON_BACKGROUND),
                    TokenResolver.resolve(state, ColorTokens.SURFACE),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.ON_SURFACE)),
                    TokenResolver.resolve(state, ColorTokens.SURFACE_VARIANT),
                    TokenResolver.resolve(state, ColorTokens.INVERSE_ON_SURFACE),
                    TokenResolver.resolve(state, ColorTokens.OUTLINE),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.OUTLINE_VARIANT)),
                    TokenResolver.resolve(state, ColorTokens.INVERSE_SURFACE),
                    TokenResolver.resolve(state, ColorTokens.ERROR), TokenResolver.resolve(state, ColorTokens.ERROR),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.PRIMARY_CONTAINER)),
                    TokenResolver.resolve(state, ColorTokens.ERROR), TokenResolver.resolve(state, ColorTokens.SCRIM),
                    TokenResolver.resolve(state, ColorTokens.SURFACE_TINT),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.ON_SURFACE_VARIANT)),
                    TokenResolver.resolve(state, ColorTokens.SURFACE_DIM),
                    TokenResolver.resolve(state, ColorTokens.DIALOG), TokenResolver.resolve(state, ColorTokens.DIALOG),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.DIALOG)),
                    TokenResolver.resolve(state, ColorTokens.DIALOG),
                    TokenResolver.resolve(state, ColorTokens.SURFACE_BRIGHT),
                    TokenResolver.resolve(state, ColorTokens.SURFACE_BRIGHT),
                    ColorUtils.withAlpha(0.38f, TokenResolver.resolve(state, ColorTokens.SURFACE_BRIGHT)),
                    TokenResolver.resolve(state, ColorTokens.SURFACE_BRIGHT));
            // Caching the built scheme makes the next call take the cached branch above instead of
            // resolving every token again.
            state.colors = colors2;
            composer.endGroup(false);
            return colors2;
        }
        // An empty group with its own key keeps the group layout parallel to the building branch.
        composer.startGroup(-1788515437);
        composer.endGroup(false);
        return colors;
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
    public final void clear(MutableBuffer state) { state.clear(); }
    @Override
    public final void cancel() { }
    @Override
    public final UnitSize getUnitSize() {
        // Every kind returns the shared 1 × 1 UNIT_SIZE instance.
        switch (kind) {
            default: return UNIT_SIZE;
        }
    }
    @Override
    public final LayoutDirection getLayoutDirection() {
        // Every kind returns Ltr, the same value as DEFAULT_LAYOUT_DIRECTION.
        switch (kind) {
            default: return LayoutDirection.Ltr;
        }
    }
    @Override
    public final long getUnspecifiedPacked() {
        switch (kind) {
            // The same packed constant is returned for every kind.
            default: return 9205357640488583168L;
        }
    }
    @Override
    public final boolean matches(Object state, Object other) {
        // Always false for every kind, so nothing ever matches.
        switch (kind) {
            default: return false;
        }
    }
    @Override
    public final boolean areEquivalent(Object other, Object state) {
        switch (kind) {
            default: return false;
        }
    }
    @Override
    public final void reset() {
        switch (kind) {
            default: return;
        }
    }
    @Override
    public final float getDensity(Context context) {
        switch (kind) {
            // The density is read from the given context's display metrics on every call, so the
            // context must be non-null.
            default: return context.getResources().getDisplayMetrics().density;
        }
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

    @Override
    public final Rect getWindowBounds(Activity activity) {
        // The outer catch passes any Throwable through sneakyRethrow unchanged, so checked
        // reflection exceptions rethrown by the inner handlers escape without a throws clause.
        try {
            switch (kind) {
                case 1:
                    Rect bounds = new Rect();
                    Configuration configuration = activity.getResources().getConfiguration();
                    try {
                        // Configuration's hidden windowConfiguration field is read by reflection,
                        // because it has no public accessor.
                        Field field = Configuration.class.getDeclaredField("windowConfiguration");
                        field.setAccessible(true);
                        Object windowConfiguration = field.get(configuration);
                        // In multi-window mode the whole window's bounds are used; otherwise the
                        // app bounds are used.
                        if (activity.isInMultiWindowMode()) {
                            Method boundsMethod = windowConfiguration.getClass().getDeclaredMethod("getBounds");
                            Object rect = boundsMethod.invoke(windowConfiguration);
                            rect.getClass();
                            bounds.set((Rect) rect);
                        } else {
                            Method appBoundsMethod = windowConfiguration.getClass().getDeclaredMethod("getAppBounds");
                            Object appBounds = appBoundsMethod.invoke(windowConfiguration);
                            appBounds.getClass();
                            bounds.set((Rect) appBounds);
                        }
                    } catch (Exception e) {
                        // Only the four reflection failures fall back to the public display size.
                        // Anything else, such as a NullPointerException from a null result, is
                        // rethrown.
                        if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                            throw e;
                        }
                        WindowBoundsProvider.LOGGER.getClass();
                        Log.w(LogSink.TAG, e);
                        // The fallback fills bounds from the default display's rectangle.
                        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
                    }
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    Point realSize = new Point();
                    // The real size is the full display size, including system bars, and is used
                    // as the target for the edge adjustments below.
                    defaultDisplay.getRealSize(realSize);
                    if (!activity.isInMultiWindowMode()) {
                        // Extend the bounds over the navigation bar when it sits on an edge.
                        Resources resources = activity.getResources();
                        // The system's navigation bar dimension is looked up by name; a missing
                        // resource gives a size of 0.
                        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        int navSize = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
                        // Only one edge is extended, checked in the order bottom, right, left.
                        // Example: real height 2400, bounds.bottom 2274 and a bar of 126 give
                        // bottom 2400.
                        if (bounds.bottom + navSize == realSize.y) {
                            bounds.bottom += navSize;
                        } else if (bounds.right + navSize == realSize.x) {
                            bounds.right += navSize;
                        } else if (bounds.left == navSize) {
                            bounds.left = 0;
                        }
                    }
                    // The cutout adjustment runs only when the bounds still fall short of the real
                    // size and the activity is not in multi-window mode.
                    if ((bounds.width() < realSize.x || bounds.height() < realSize.y) && !activity.isInMultiWindowMode()) {
                        DisplayCutout displayCutout = null;
                        try {
                            // The hidden DisplayInfo is created, filled by Display.getDisplayInfo,
                            // and then its displayCutout field is read, all through reflection.
                            Class<?> displayInfoClass = Class.forName("android.view.DisplayInfo");
                            Constructor<?> constructor = displayInfoClass.getConstructor();
                            constructor.setAccessible(true);
                            Object displayInfo = constructor.newInstance();
                            Method getDisplayInfo = defaultDisplay.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                            getDisplayInfo.setAccessible(true);
                            getDisplayInfo.invoke(defaultDisplay, displayInfo);
                            Field displayCutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                            displayCutoutField.setAccessible(true);
                            Object displayCutoutObj = displayCutoutField.get(displayInfo);
                            // instanceof also rejects null, so displayCutout stays null when the
                            // field is unset.
                            if (displayCutoutObj instanceof DisplayCutout) {
                                displayCutout = (DisplayCutout) displayCutoutObj;
                            }
                        } catch (Exception e) {
                            // These six reflection failures are logged and the cutout step is
                            // skipped; any other exception is rethrown.
                            if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException) && !(e instanceof NoSuchFieldException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException) && !(e instanceof InstantiationException)) {
                                throw e;
                            } else {
                                WindowBoundsProvider.LOGGER.getClass();
                                Log.w(LogSink.TAG, e);
                            }
                        }
                        if (displayCutout != null) {
                            // Each edge whose gap from the display edge equals the safe inset is
                            // pushed out to that edge. Example: real width 1080, right 1000 and a
                            // right inset of 80 give right 1080.
                            if (bounds.left == displayCutout.getSafeInsetLeft()) {
                                bounds.left = 0;
                            }
                            if (realSize.x - bounds.right == displayCutout.getSafeInsetRight()) {
                                bounds.right += displayCutout.getSafeInsetRight();
                            }
                            if (bounds.top == displayCutout.getSafeInsetTop()) {
                                bounds.top = 0;
                            }
                            if (realSize.y - bounds.bottom == displayCutout.getSafeInsetBottom()) {
                                bounds.bottom += displayCutout.getSafeInsetBottom();
                            }
                        }
                    }
                    return bounds;
                default:
                    // Every kind other than 1 first tries the window configuration's own bounds.
                    Configuration config = activity.getResources().getConfiguration();
                    Rect result;
                    try {
                        Field configField = Configuration.class.getDeclaredField("windowConfiguration");
                        configField.setAccessible(true);
                        Object appConfiguration = configField.get(config);
                        Method getBoundsMethod = appConfiguration.getClass().getDeclaredMethod("getBounds");
                        Object windowBounds = getBoundsMethod.invoke(appConfiguration);
                        windowBounds.getClass();
                        // The Rect copy constructor keeps later changes by the caller from
                        // reaching the configuration's object.
                        result = new Rect((Rect) windowBounds);
                    } catch (Exception e) {
                        if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                            throw e;
                        }
                        WindowBoundsProvider.LOGGER.getClass();
                        Log.w(LogSink.TAG, e);
                        // Falls back to the kind 1 computation, which can itself throw anything
                        // that is not one of its handled reflection failures.
                        result = NONE_TYPE.getWindowBounds(activity);
                    }
                    return result;
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    public final void renderLabel(String str, ValueCallback callback, boolean z, boolean z2, Unreachable picking, ModelValue painter, boolean z3, ContentSlot lead, ContentSlot trail, ColorScheme colors, GestureDefaults padding, ContentSlot body, Composer $composer, int $changed) {
        // Each parameter owns a three-bit slot in $dirty. For str, 4 means changed and 2 means
        // unchanged, and later slots repeat that pattern shifted left by 3. A slot already set in
        // $changed by the caller is trusted and not re-checked.
        $composer.startRestartGroup(-1732281618);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(str) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(callback) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedBoolean(z) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedBoolean(z2) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changed(picking) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer.changed(painter) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= $composer.changedBoolean(z3) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= $composer.changedInstance(lead) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= $composer.changedInstance(null) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty |= $composer.changedInstance(null) ? 536870912 : 268435456;
        }
        int $dirty1 = 0xd80000 | ($composer.changedInstance(null) ? 4 : 2) | ($composer.changedInstance(null) ? 32 : 16)
                | ($composer.changedInstance(trail) ? 256 : 128) | (!$composer.changedInstance(null) ? 1024 : 2048)
                | ($composer.changed(colors) ? 16384 : 8192) | 0x10000;
        GestureDefaults resolvedPadding;
        // The body runs when some slot differs from the all-unchanged pattern; bit 0 of $dirty is
        // passed along as the force flag.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x492493) != 4793490)) {
            $composer.startDefaults();
            int $dirty2;
            // When bit 0 of $changed is set and the composer is not skipping, the earlier padding
            // is kept. A fresh run uses 16 on every side.
            if (($changed & 1) != 0 && !$composer.skipping()) {
                $composer.skipToGroupEnd();
                $dirty2 = $dirty1 & ~0x70000;
                resolvedPadding = padding;
            } else {
                resolvedPadding = new GestureDefaults(16.0F, 16.0F, 16.0F, 16.0F);
                $dirty2 = $dirty1 & ~0x70000;
            }
            $composer.endDefaults();
            // The remembered TextState is rebuilt when the str slot or the picking slot reads
            // changed, or when nothing is remembered yet.
            int invalid = (($dirty & 0xe) == 4 ? 1 : 0) | (($dirty & 0xe000) != 16384 ? 0 : 1);
            Object remembered = $composer.rememberedValue();
            if (invalid != 0 || remembered == ComposerDefaults.EMPTY) {
                AnnotatedText labelText = new AnnotatedText(str);
                // A null check on picking, done only while the text state is being rebuilt.
                picking.getClass();
                TextState textState = new TextState(labelText, ModifierNodeFactoryHolder.NONE);
                $composer.updateRememberedValue(textState);
                remembered = textState;
            }
            // The text comes from the remembered state, so an unchanged str reuses the earlier
            // LabelText.
            String text = ((TextState) remembered).data.text;
            Cutout cutout = new Cutout();
            ContentSlot leading;
            // Separate group keys mean the lambda's slot exists only while lead is non-null, so
            // toggling lead does not misalign the remembered values that follow.
            if (lead == null) {
                $composer.startGroup(1927010204);
                $composer.endGroup(false);
                leading = null;
            } else {
                $composer.startGroup(1927010205);
                leading = CrossAxisAlignment.rememberComposableLambda(-1819131923, new LeadingSlotLambda(lead, (byte) 7), $composer);
                $composer.endGroup(false);
            }
            // The slots are shifted to match draw's parameter order. Reordering parameters in
            // either method requires changing these masks and shifts together.
            int shifted = $dirty >> 12;
            int defaultsShifted = $dirty2 << 18;
            TextFieldLayout.draw(text, callback, cutout, leading, trail, z2, z, z3, painter, resolvedPadding, colors, body, $composer,
                    $dirty & 0x70 | shifted & 0xe000 | shifted & 0x70000 | defaultsShifted & 0x380000
                    | defaultsShifted & 0x1c00000 | defaultsShifted & 0xe000000 | defaultsShifted & 0x70000000,
                    $dirty >> 9 & 0xe | $dirty >> 3 & 0x70 | shifted & 0x380 | $dirty >> 6 & 0x1c00
                    | $dirty2 << 3 & 0x70000 | 0x180000);
        } else {
            // On a skip nothing is drawn again, and the padding stays as passed so the restart
            // callback sees the same value.
            $composer.skipToGroupEnd();
            resolvedPadding = padding;
        }
        ScopeUpdateScope $created = $composer.endRestartGroup();
        if ($created != null) {
            // The restart callback replays the call with resolvedPadding, so a later recomposition
            // keeps the padding chosen here.
            $created.callback = new LabelUpdate(this, str, callback, z, z2, picking, painter, z3, lead, trail, colors, resolvedPadding, body, $changed);
        }
    }

    public final void renderSurface(boolean z, boolean z2, ModelValue painter, Modifier mod, ColorScheme colors, Shapes shapes, float f, float f2, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(1035477640);
        int $dirty = ($composer.changedBoolean(z) ? 4 : 2) | $changed | ($composer.changedBoolean(z2) ? 32 : 16)
                | ($composer.changed(painter) ? 256 : 128);
        // $default bits mark parameters left at their defaults: 8 for the modifier, 0x40 for f
        // (default 2.0) and 0x80 for f2 (default 1.0).
        int modifierDefault = $default & 8;
        Modifier modifier;
        if (modifierDefault != 0) {
            // A defaulted modifier has its slot marked so that it is never compared for changes.
            $dirty |= 0xc00;
            modifier = mod;
        } else if (($changed & 0xc00) == 0) {
            modifier = mod;
            $dirty |= $composer.changed(mod) ? 2048 : 1024;
        } else {
            modifier = mod;
        }
        int $dirty2 = $dirty | ($composer.changed(colors) ? 16384 : 8192) | ($composer.changed(shapes) ? 131072 : 65536);
        if (($changed & 0x180000) == 0) {
            $dirty2 |= ($default & 0x40) == 0 && $composer.changedFloat(f) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            $dirty2 |= ($default & 0x80) == 0 && $composer.changedFloat(f2) ? 8388608 : 4194304;
        }
        if ($composer.shouldExecute($dirty2 & 1, ($dirty2 & 0x2492493) != 38347922)) {
            $composer.startDefaults();
            if (($changed & 1) != 0 && !$composer.skipping()) {
                $composer.skipToGroupEnd();
                if (($default & 0x40) != 0) {
                    $dirty2 &= ~0x380000;
                }
                if (($default & 0x80) != 0) {
                    $dirty2 &= 0xfe3fffff;
                }
            } else {
                // A defaulted modifier becomes EmptyModifier.INSTANCE only on a fresh run; when
                // skipping, the previous resolution stands.
                modifier = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifier;
                if (($default & 0x40) != 0) {
                    $dirty2 &= ~0x380000;
                    f = 2.0F;
                }
                if (($default & 0x80) != 0) {
                    $dirty2 &= 0xfe3fffff;
                    f2 = 1.0F;
                }
            }
            $composer.endDefaults();
            // ValueState is rebuilt only when the painter slot reads changed (256) or nothing is
            // remembered yet.
            int painterChanged = ($dirty2 & 0x380) == 256 ? 1 : 0;
            Object remembered = $composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (painterChanged != 0 || remembered == empty) {
                remembered = new ValueState(painter);
                $composer.updateRememberedValue(remembered);
            }
            ValueState valueState = (ValueState) remembered;
            MotionSpec effectSpec = MotionSpecs.spec(MotionKind.FastEffects, $composer);
            // Each term treats a slot already marked changed as invalid and asks the composer
            // again only when a slot's state is uncertain. The effect spec is always compared,
            // because it is resolved fresh on every run.
            boolean invalid = ((($dirty2 & 0x70000) ^ 0x30000) > 131072 && $composer.changed(shapes) || ($dirty2 & 0x30000) == 131072)
                    | ((($dirty2 & 0xe000) ^ 0x6000) > 16384 && $composer.changed(colors) || ($dirty2 & 0x6000) == 16384)
                    | ($dirty2 & 0xe) == 4
                    | ($dirty2 & 0x70) == 32
                    | ((($dirty2 & 0x1c00000) ^ 0xc00000) > 8388608 && $composer.changedFloat(f2) || ($dirty2 & 0xc00000) == 8388608)
                    | $composer.changedInstance(effectSpec)
                    | (((($dirty2 & 0x380000) ^ 0x180000) <= 1048576 || !$composer.changedFloat(f)) && ($dirty2 & 0x180000) != 1048576 ? false : true);
            Object stored = $composer.rememberedValue();
            if (invalid || stored == empty) {
                // The cached SurfaceState stays in use until shapes, colors, either flag, either
                // float or the effect spec changes.
                SurfaceState surfaceState = new SurfaceState(shapes, colors, z, z2, f2, effectSpec, f);
                $composer.updateRememberedValue(surfaceState);
                stored = surfaceState;
            }
            Action action = (Action) stored;
            // When the remembered action is Actions.RECOMPOSE, the modifier is used as is;
            // otherwise it is chained with an ActionModifier and the default node factory.
            Boxes.emptyBox(action == Actions.RECOMPOSE ? modifier : modifier.then(new ActionModifier(valueState, action)).then(ModifierNodeFactory.DEFAULT), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope $created = $composer.endRestartGroup();
        if ($created != null) {
            // The original $default is passed so that a restart applies the same defaults again.
            $created.callback = new SurfaceRenderer(this, z, z2, painter, modifier, colors, shapes, f, f2, $changed, $default);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown without a throws
        // clause. This method never returns; its return type only lets callers write throw
        // sneakyRethrow(...).
        throw (T) thrown;
    }
}
