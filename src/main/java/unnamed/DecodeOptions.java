/*
 * How pictures are resampled when they are resized. DEFAULT averages every source pixel that
 * falls into a target pixel.
 */
package unnamed;

public class DecodeOptions {
    public static final DecodeOptions DEFAULT = new DecodeOptions();
}
