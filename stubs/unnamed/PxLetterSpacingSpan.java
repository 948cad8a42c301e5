/*
 * Stand-in for Compose's letter spacing span in pixels: sets the paint's spacing in ems from them.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class PxLetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public PxLetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setLetterSpacing(letterSpacing / paint.getTextSize());
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
    }
}
