/*
 * Stand-in for the Material slider's track under its shrunk names: SliderState the slider's state (its
 * value within its range), SliderColors its colours, SliderDefaults.a.b the track, which emits a node drawing on the
 * DrawScope stand-in a line across its width, in the active colour up to the value and the
 * inactive one after it; a disabled slider takes the disabled colours.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class SliderState(@JvmField val value: Float, @JvmField val range: SliderValueRange) {
    /** Where the value lies in the range, from 0 to 1. */
    val fraction: Float
        get() = if (range.end == range.start) 0f else ((value - range.start) / (range.end - range.start)).coerceIn(0f, 1f)
}

/** Colours as Compose packs them (ARGB over 32 zero bits). */
class SliderColors(
    @JvmField val activeTrack: Long,
    @JvmField val inactiveTrack: Long,
    @JvmField val disabledActiveTrack: Long,
    @JvmField val disabledInactiveTrack: Long,
) : ScrollbarStyle() {
    fun track(enabled: Boolean, active: Boolean): Long =
        if (enabled) (if (active) activeTrack else inactiveTrack) else (if (active) disabledActiveTrack else disabledInactiveTrack)

    companion object {
        /** The slider's default colours. */
        @JvmField val DEFAULT = SliderColors(0xFF6750A4L shl 32, 0xFFE7E0ECL shl 32, 0x611D1B20L shl 32, 0x1F1D1B20L shl 32)
    }
}

class SliderDefaults {
    /** The track, 4 pixels thick (the stop indicator, ticks, gap and corners are not drawn). */
    fun b(state: SliderState, modifier: Modifier?, enabled: Boolean, colors: SliderColors, drawStopIndicator: Any?, drawTick: Any?,
          thumbTrackGapSize: Float, trackInsideCornerSize: Float, composer: Composer, changed: Int) {
        val draw = { scope: Any? ->
            val drawScope = scope as DrawScope
            val size = drawScope.getSize()
            val width = Float.fromBits((size shr 32).toInt())
            val middle = Float.fromBits(size.toInt()) / 2
            val end = width * state.fraction
            DrawScope.drawLine(drawScope, colors.track(enabled, false), Offset(end, middle).packedValue, Offset(width, middle).packedValue, 4f, 0, 0)
            DrawScope.drawLine(drawScope, colors.track(enabled, true), Offset(0f, middle).packedValue, Offset(end, middle).packedValue, 4f, 0, 0)
            Unit
        }
        composer.startNode(ModifierCompanion.INSTANCE.c(modifier ?: ModifierCompanion.INSTANCE).c(ModifierChain("draw", draw)))
        composer.p(true)
    }

    companion object {
        @JvmField val a = SliderDefaults()
    }
}
