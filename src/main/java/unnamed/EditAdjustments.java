/*
 * Mutable public fields for editor settings, with no logic: an autoFix flag, eight TuneAmount fields, two
 * DpiLabel and one ComposeRect.
 */
package unnamed;

public final class EditAdjustments {
    public boolean autoFix;
    public TuneAmount exposure;
    public TuneAmount contrast;
    public TuneAmount highlights;
    public TuneAmount brightness;
    public TuneAmount shadows;
    public TuneAmount saturation;
    public TuneAmount warmth;
    public TuneAmount tint;
    public DpiLabel sharpness;
    public DpiLabel vignette;
    public ComposeRect looks;
}
