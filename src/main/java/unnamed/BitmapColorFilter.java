/*
 * Applies a colour-filter pipeline to one horizontal band of a packed ARGB bitmap and writes the
 * results into a shared output array. The argument selects the band. For each pixel, per-channel
 * curves come first, then an optional tone curve keyed by luma, a saturation blend, one filter
 * chosen by the ordinal of the page state's filter type, and a radial vignette. Alpha is copied
 * unchanged. Each band writes only the indices of its own rows, so separate chunk calls never
 * touch the same output entries.
 */
package unnamed;

import kotlin.Unit;

public final class BitmapColorFilter implements UnaryFunction {
    public final int rowsPerChunk;
    public final int height;
    public final int width;
    public final PixelBitmap bitmap;
    public final int[][] channelCurves;
    public final boolean useToneCurve;
    public final float[] toneCurve;
    public final float saturation;
    public final PageState state;
    public final float vignette;
    public final float centerX;
    public final float centerY;
    public final float maxDistanceSquared;
    public final int[] output;

    public BitmapColorFilter(int rowsPerChunk, int height, int width, PixelBitmap pixelBitmap, int[][] channelCurves, boolean useToneCurve,
            float[] toneCurve, float saturation, PageState pageState, float vignette, float centerX, float centerY, float maxDistanceSquared,
            int[] output) {
        this.rowsPerChunk = rowsPerChunk;
        this.height = height;
        this.width = width;
        this.bitmap = pixelBitmap;
        this.channelCurves = channelCurves;
        this.useToneCurve = useToneCurve;
        this.toneCurve = toneCurve;
        this.saturation = saturation;
        this.state = pageState;
        this.vignette = vignette;
        this.centerX = centerX;
        this.centerY = centerY;
        this.maxDistanceSquared = maxDistanceSquared;
        this.output = output;
    }

    // Filters the rows of one chunk; the argument is the chunk index
    @Override
    public final Object invoke(Object obj) {
        int chunk = ((Number) obj).intValue();
        int rowsPerChunk = this.rowsPerChunk;
        // With rowsPerChunk 16 and height 40, chunk 2 covers rows 32 to 39, because end is min(40,
        // 48). A chunk starting at or past height does nothing.
        int end = Math.min(this.height, (chunk + 1) * rowsPerChunk);
        for (int row = chunk * rowsPerChunk; row < end; row++) {
            int column = 0;
            while (true) {
                int width = this.width;
                if (column >= width) {
                    break;
                }
                int index = width * row + column;
                int pixel = this.bitmap.pixels[index];
                int[][] curves = this.channelCurves;
                int blueValue = 255;
                // Each curve table is indexed by one 8-bit channel, so every table needs at least
                // 256 entries.
                float red = curves[0][pixel >> 16 & 0xff];
                float green = curves[1][pixel >> 8 & 0xff];
                float blue = curves[2][pixel & 0xff];
                if (this.useToneCurve) {
                    // Luma uses weights of 0.299, 0.587 and 0.114, and is rounded and clamped to
                    // 0..255 before it indexes the tone curve, which therefore needs 256 entries.
                    int level = SharedUtils.clamp(MathSupport.roundToInt(blue * 0.114f + (green * 0.587f + red * 0.299f)), 0, 255);
                    float factor = this.toneCurve[level];
                    red *= factor;
                    green *= factor;
                    blue *= factor;
                }
                float saturation = this.saturation;
                // Saturation blends each channel with luma: 0 gives gray, 1 is skipped, and values
                // above 1 push channels away from gray.
                if (saturation != 1.0f) {
                    float gray = blue * 0.114f + (green * 0.587f + red * 0.299f);
                    red = (red - gray) * saturation + gray;
                    green = (green - gray) * saturation + gray;
                    blue = (blue - gray) * saturation + gray;
                }
                // Ordinals 0 and 5 leave the colour as it is; 1 sets all channels to luma; 2 mixes
                // the channels through fixed weights; 3 thresholds luma at 128 to pure white or
                // black; 4 inverts; 6 and 7 shift the balance between red and blue.
                switch (this.state.looks.ordinal()) {
                    case 0:
                    case 5:
                        break;
                    case 1:
                        blue = blue * 0.114f + (green * 0.587f + red * 0.299f);
                        red = blue;
                        green = red;
                        break;
                    case 2: {
                        float sepiaRed = 0.189f * blue + (0.769f * green + 0.393f * red);
                        float sepiaGreen = 0.168f * blue + (0.686f * green + 0.349f * red);
                        blue = blue * 0.131f + (green * 0.534f + red * 0.272f);
                        red = sepiaRed;
                        green = sepiaGreen;
                        break;
                    }
                    case 3:
                        if (blue * 0.114f + (green * 0.587f + red * 0.299f) >= 128.0f) {
                            blue = 255.0f;
                            red = blue;
                            green = red;
                            break;
                        }
                        blue = 0.0f;
                        red = blue;
                        green = red;
                        break;
                    case 4:
                        red = 255.0f - red;
                        green = 255.0f - green;
                        blue = 255.0f - blue;
                        break;
                    case 6:
                        red *= 0.92f;
                        blue = blue * 1.08f + 6.0f;
                        break;
                    case 7:
                        red = red * 1.08f + 6.0f;
                        blue *= 0.9f;
                        break;
                    default:
                        Unreachable.raise();
                        return null;
                }
                float vignette = this.vignette;
                // distance is the squared distance from the centre divided by maxDistanceSquared.
                // The centre gets a shade of 1, and at a normalised distance of 1 with vignette 1
                // the shade is 0.25.
                if (vignette != 0.0f) {
                    float dx = column - this.centerX;
                    float dy = row - this.centerY;
                    float distance = (dy * dy + dx * dx) / this.maxDistanceSquared;
                    float shade = 1.0f - vignette * 0.75f * distance * distance;
                    red *= shade;
                    green *= shade;
                    blue *= shade;
                }
                // Alpha of the source pixel is kept
                int redGreen = pixel & ~0xffffff | (red <= 0.0f ? 0 : red >= 255.0f ? 255 : (int) (red + 0.5f)) << 16
                        | (green <= 0.0f ? 0 : green >= 255.0f ? 255 : (int) (green + 0.5f)) << 8;
                // Every channel is clamped to 0..255 and rounded half-up by adding 0.5 and
                // truncating, so 254.6 gives 255 and 254.4 gives 254.
                if (blue <= 0.0f) {
                    blueValue = 0;
                } else if (!(blue >= 255.0f)) {
                    blueValue = (int) (blue + 0.5f);
                }
                this.output[index] = redGreen | blueValue;
                column++;
            }
        }
        return Unit.INSTANCE;
    }
}
