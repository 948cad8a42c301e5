/*
 * Measures how wide a styled text run wants to be for one paint and one text direction, and caches
 * each stage it computes. getMaxIntrinsicWidth first asks getBoringMetrics whether the text fits a
 * simple single-line layout and, if so, uses that width. Otherwise it measures getMeasureText,
 * which is the text with every span removed that cannot change glyph metrics. Results are kept in
 * mutable fields, where NaN, null or a false flag means a value has not been computed yet, so each
 * instance serves a single text and paint.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public final CharSequence text;
    public final TextPaint paint;
    public final byte textDirection;
    /**
     * A separate flag is needed because null is a valid cached result: non-boring text stores
     * null, and without the flag it would be checked again on every call.
     */
    public boolean boringMetricsComputed;
    public float maxWidth;
    public BoringLayout.Metrics boringMetrics;
    public CharSequence measureText;
    public float minWidth;

    public TextMeasurer(CharSequence charSequence, TextPaint textPaint, int textDirection) {
        this.text = charSequence;
        this.paint = textPaint;
        this.textDirection = (byte) textDirection;
        // NaN stands for a width that has not been measured yet; getMaxIntrinsicWidth tests for it
        // with Float.isNaN.
        this.maxWidth = Float.NaN;
        this.minWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getBoringMetrics() {
        if (!this.boringMetricsComputed) {
            TextDirectionHeuristic heuristic = TextDirections.toHeuristic(this.textDirection);
            BoringLayout.Metrics metrics = null;
            if (Build.VERSION.SDK_INT >= 33) {
                metrics = BoringMetricsApi33.isBoring(this.text, this.paint, heuristic);
            } else if (!heuristic.isRtl(this.text, 0, this.text.length())) {
                metrics = BoringLayout.isBoring(this.text, this.paint, null);
            }
            this.boringMetrics = metrics;
            this.boringMetricsComputed = true;
        }
        return this.boringMetrics;
    }

    public final float getMaxIntrinsicWidth() {
        CharSequence charSequence;
        float desiredWidth;
        if (!Float.isNaN(this.maxWidth)) {
            return this.maxWidth;
        }
        BoringLayout.Metrics metrics = getBoringMetrics();
        // Metrics.width is an int; -1 stands in when there are no boring metrics, so a null result
        // also falls through to full measurement.
        float width = metrics != null ? metrics.width : -1;
        if (width < 0.0f) {
            // Full measurement rounds up, so 99.2 becomes 100, while a boring width is already
            // whole.
            desiredWidth = (float) Math.ceil((double) Layout.getDesiredWidth(getMeasureText(), 0, getMeasureText().length(), this.paint));
        } else {
            desiredWidth = width;
        }
        // Letter spacing widens the text, so a half pixel of slack is added
        if (desiredWidth != 0.0f) {
            // The same 0.5 is added when either letter-spacing span is on the original text or the
            // paint has letter spacing, so a boring width of 120 becomes 120.5; a zero width stays
            // zero.
            if (((charSequence = this.text) instanceof Spanned) && (SpanChecks.hasSpan((Spanned) charSequence, PxLetterSpacingSpan.class) || SpanChecks.hasSpan((Spanned) charSequence, EmLetterSpacingSpan.class))) {
                desiredWidth += 0.5f;
            } else if (this.paint.getLetterSpacing() != 0.0f) {
                desiredWidth += 0.5f;
            }
        }
        this.maxWidth = desiredWidth;
        return desiredWidth;
    }

    // Text with all spans removed that do not affect metrics
    public final CharSequence getMeasureText() {
        CharSequence result;
        CharSequence cached = this.measureText;
        if (cached != null) {
            cached.getClass();
            return cached;
        }
        CharSequence source = this.text;
        if (source instanceof Spanned) {
            Spanned spanned = (Spanned) source;
            if (SpanChecks.hasSpan(spanned, CharacterStyle.class)) {
                int length = source.length();
                CharacterStyle[] spans = spanned.getSpans(0, length, CharacterStyle.class);
                if (spans != null && spans.length != 0) {
                    SpannableString spannableString = null;
                    for (CharacterStyle characterStyle : spans) {
                        if (!(characterStyle instanceof MetricAffectingSpan)) {
                            // The copy is made only when the first span that does not affect
                            // metrics is found, so text whose spans all affect metrics is returned
                            // unchanged.
                            if (spannableString == null) {
                                spannableString = new SpannableString(source);
                            }
                            spannableString.removeSpan(characterStyle);
                        }
                    }
                    if (spannableString != null) {
                        result = spannableString;
                        this.measureText = result;
                        return result;
                    }
                }
            }
        }
        // Plain text, and spanned text with nothing to strip, is cached as the original object.
        result = this.text;
        this.measureText = result;
        return result;
    }
}
