/*
 * Stand-in for a text selection handle's drawing under its shrunk names: SelectionColorsLocal.a the composition
 * local of the selection colours TextSelectionColors (a: the handle's colour), and SelectionHandleDrawer the handle drawn on the
 * DrawScope stand-in while iconVisible says so: a round drop whose square corner points up
 * towards the text: at its right for a start handle, at its left for an end handle.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class TextSelectionColors(@JvmField val a: Long)

object SelectionColorsLocal {
    @JvmField val a = CompositionLocal(TextSelectionColors(0xFF4286F4L shl 32))
}

class SelectionHandleDrawer(private val color: Long, private val iconVisible: Function0Adapter, private val isLeft: Boolean) : Function1Adapter {
    override fun i(p0: Any?): Any? {
        val scope = p0 as DrawScope
        if (iconVisible.a() == true) {
            val size = scope.getSize()
            val radius = Float.fromBits((size shr 32).toInt()) / 2
            DrawScope.drawCircle(scope, color, radius, Offset(radius, radius).packedValue, null, 0)
            val corner = if (isLeft) radius else 0f
            DrawScope.drawRect(scope, color, Offset(corner, 0f).packedValue, Offset(radius, radius).packedValue, 0)
        }
        return Unit
    }
}
