/*
 * Mutable public fields for editor settings, with no logic: an autoFix flag, eight y40 fields, two
 * DpiLabel and one ComposeRect.
 */
package unnamed;

public final class EditAdjustments {
    public boolean autoFix;
    public y40 exposure;
    public y40 contrast;
    public y40 highlights;
    public y40 brightness;
    public y40 shadows;
    public y40 saturation;
    public y40 warmth;
    public y40 tint;
    public DpiLabel sharpness;
    public DpiLabel vignette;
    public ComposeRect looks;
}
