/*
 * The looks of the tune tool, applied after the sliders; BitmapColorFilter picks each one's colour
 * change by ordinal, and Vivid also raises the saturation.
 */
package unnamed;

public enum Look {
    Original,
    Mono,
    Sepia,
    Noir,
    Invert,
    Vivid,
    Cool,
    Warm;

    public static final java.util.List<Look> entries = java.util.List.of(values());
}
