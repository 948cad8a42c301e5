/*
 * Checks TextMeasurer's intrinsic width under native graphics. Boring single-style text takes its
 * boring metrics' width and keeps it, letter spacing adds half a pixel of slack, and the text used
 * for measuring keeps only the spans that affect metrics.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextMeasurerTest {
    /**
     * A 40-pixel text size makes every width here clearly above zero.
     */
    private val paint = TextPaint().apply { textSize = 40f }

    @Test
    fun boringTextIsMeasuredOnceAtItsBoringWidth() {
        val measurer = TextMeasurer("Hello", paint, 0)
        val width = measurer.maxIntrinsicWidth
        assertNotNull(measurer.boringMetrics)
        assertEquals(measurer.boringMetrics.width.toFloat(), width, 0f)
        assertTrue(width > 0f)
        // Changing the metrics after the first read leaves the width unchanged, so the width is
        // computed once and kept.
        measurer.boringMetrics.width = 1
        assertEquals(width, measurer.maxIntrinsicWidth, 0f)
    }

    @Test
    fun letterSpacingAddsHalfAPixelOfSlack() {
        val plain = TextMeasurer("Hello", paint, 0).maxIntrinsicWidth
        val spaced = SpannableString("Hello").apply { setSpan(EmLetterSpacingSpan(0f), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        // A letter spacing span counts even at zero spacing: the width is the plain width plus
        // 0.5.
        assertEquals(plain + 0.5f, TextMeasurer(spaced, paint, 0).maxIntrinsicWidth, 0f)
        val spacedPaint = TextPaint(paint).apply { letterSpacing = 0.1f }
        val wider = TextMeasurer("Hello", spacedPaint, 0).maxIntrinsicWidth
        // With spacing on the paint the result ends in .5, a whole number plus the slack.
        assertEquals(wider, Math.floor(wider.toDouble()).toFloat() + 0.5f, 0f)
        // Empty text gets no slack, even with spacing on the paint.
        assertEquals(0f, TextMeasurer("", spacedPaint, 0).maxIntrinsicWidth, 0f)
    }

    @Test
    fun measureTextDropsOnlySpansThatDoNotChangeMetrics() {
        val text = SpannableString("Hello world")
        text.setSpan(ForegroundColorSpan(0xFF0000), 0, 5, 0)
        text.setSpan(RelativeSizeSpan(2f), 6, 11, 0)
        val measured = TextMeasurer(text, paint, 0).getMeasureText() as Spanned
        assertNotSame(text, measured)
        assertEquals(0, measured.getSpans(0, 11, ForegroundColorSpan::class.java).size)
        assertEquals(1, measured.getSpans(0, 11, RelativeSizeSpan::class.java).size)
        val metricsOnly = SpannableString("Hello").apply { setSpan(RelativeSizeSpan(2f), 0, 5, 0) }
        // When no span can be dropped the text itself comes back, not a copy.
        assertSame(metricsOnly, TextMeasurer(metricsOnly, paint, 0).getMeasureText())
        // Right-to-left text is never boring, so it is measured in full and rounded up.
        val rtl = TextMeasurer("\u05E9\u05DC\u05D5\u05DD", paint, 1)
        val width = rtl.maxIntrinsicWidth
        assertEquals(Math.ceil(width.toDouble()).toFloat(), width, 0f)
    }
}
