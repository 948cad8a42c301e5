/*
 * Stand-ins for the small library types that ThemeSentinel's kinds implement or hold: the window
 * bounds and density of androidx.window (WindowBoundsProvider, DensityProvider, LogSink's tag), a
 * draw cache's empty parameters (UnitSized: a 1 x 1 density, Ltr, an unspecified size), equality
 * policies (Equivalence, Matchable), clearing and cancelling (Clearable, MutableBuffer, Cancellable,
 * Resettable), Compose's bias alignments and unspecified bounds, and the kind-numbered singletons
 * that ThemeSentinel only creates.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import androidx.compose.ui.unit.LayoutDirection

/** Computes the bounds of an activity's window. */
interface WindowBoundsProvider {
    fun getWindowBounds(activity: Activity): Rect

    companion object {
        /** What the providers log their reflection failures with. */
        @JvmField val LOGGER = LogSink
    }
}

object LogSink {
    const val TAG = "WindowBounds"
}

/** The density of a context's display. */
interface DensityProvider {
    fun getDensity(context: Context): Float
}

/** A density (display scale and font scale). */
interface UnitSize : ComposeDensity

class FixedUnitSize(override val density: Float, override val fontScale: Float) : UnitSize

/** What a drawing cache is built for: a density, a layout direction and a packed size. */
interface UnitSized {
    fun getUnitSize(): UnitSize
    fun getLayoutDirection(): LayoutDirection
    fun getUnspecifiedPacked(): Long
}

/** Whether two values count as the same. */
interface Equivalence {
    fun areEquivalent(other: Any?, state: Any?): Boolean
}

interface Matchable {
    fun matches(state: Any?, other: Any?): Boolean
}

interface MutableBuffer {
    fun clear()
}

interface Clearable {
    fun clear(state: MutableBuffer)
}

interface Cancellable {
    fun cancel()
}

interface Resettable {
    fun reset()
}

/** A child's place across a column, from -1 (start) to 1 (end). */
class HorizontalBias(@JvmField val bias: Float) : HorizontalAlignment

/** A child's place along a row, from -1 (top) to 1 (bottom): its offset in the space left. */
class VerticalBias(@JvmField val bias: Float) : VerticalAlignment {
    override fun a(size: Int, space: Int): Int = Math.round((space - size) / 2f * (1 + bias))
}

/** A rectangle of float edges; NaN edges mark it unspecified. */
class FloatBounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** Kind-numbered singletons that ThemeSentinel creates beside its own kinds. */
class KindDispatcher(@JvmField val kind: Byte)
class KindHandler(@JvmField val kind: Byte)
class KindAction(@JvmField val kind: Byte)
class IndexedMode(@JvmField val kind: Byte)
class ModeSelector(@JvmField val kind: Byte)
class IndexedOption(@JvmField val index: Int)
