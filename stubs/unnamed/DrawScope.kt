/*
 * Stand-in for Compose's drawing scope under the names the crop editor's drawing (ArcIndicatorDraw)
 * uses: DrawScope draws on an android.graphics.Canvas through its draw context (OffscreenBuffer),
 * whose transform (Canvas) moves and scales it; paths (PathHolder), strokes (StrokeStyle), rects
 * (Bounds2, made by Rects), offsets (Duration) and colours (Colors, Palette) as Compose packs them:
 * a position or size as x or width float bits over y or height bits, a colour as ARGB over 32 zero
 * bits. It draws for real, so a test can read the pixels.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

private fun highFloat(packed: Long) = Float.fromBits((packed shr 32).toInt())
private fun lowFloat(packed: Long) = Float.fromBits(packed.toInt())

class DrawScope(@JvmField val drawContext: OffscreenBuffer, private val density: Float) {
    /** A scope drawing on canvas, whose size is width by height pixels. */
    constructor(canvas: android.graphics.Canvas, width: Float, height: Float, density: Float) :
        this(OffscreenBuffer(canvas, ByteUtils.packFloats(width, height)), density)

    fun getSize(): Long = drawContext.getSize()
    fun toPx(dp: Float): Float = dp * density
    fun getDrawContext(): OffscreenBuffer = drawContext

    companion object {
        private fun paint(color: Long, style: StrokeStyle?) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = (color ushr 32).toInt()
            if (style != null) {
                this.style = Paint.Style.STROKE
                strokeWidth = style.width
            }
        }

        @JvmStatic fun drawPath(scope: DrawScope, path: PathHolder, color: Long, style: StrokeStyle?, defaults: Int) =
            scope.drawContext.canvas.drawPath(path.path, paint(color, style))

        @JvmStatic fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: StrokeStyle?, defaults: Int) =
            scope.drawContext.canvas.drawCircle(highFloat(center), lowFloat(center), radius, paint(color, style))

        @JvmStatic fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, defaults: Int) =
            scope.drawContext.canvas.drawRect(highFloat(topLeft), lowFloat(topLeft), highFloat(topLeft) + highFloat(size),
                lowFloat(topLeft) + lowFloat(size), paint(color, null))

        @JvmStatic fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, width: Float, cap: Int, defaults: Int) =
            scope.drawContext.canvas.drawLine(highFloat(start), lowFloat(start), highFloat(end), lowFloat(end),
                paint(color, StrokeStyle(width, 4f, cap, 0, 0)))
    }
}

/** The draw context: the canvas drawn on (its own draw target), its size, and its transform. */
class OffscreenBuffer(@JvmField val canvas: android.graphics.Canvas, private var size: Long) {
    @JvmField val transform = Canvas(this)

    fun getSize(): Long = size
    fun setSize(size: Long) { this.size = size }
    fun getDrawTarget(): OffscreenBuffer = this
    fun save() { canvas.save() }
    fun restore() { canvas.restore() }
    fun clipPath(path: PathHolder) { canvas.clipPath(path.path) }
}

/** The transform of a draw context: moves and scales what is drawn next. */
class Canvas(@JvmField val owner: OffscreenBuffer) {
    fun translate(x: Float, y: Float) = owner.canvas.translate(x, y)
    /** Scales about pivot (packed x and y). */
    fun scale(x: Float, y: Float, pivot: Long) = owner.canvas.scale(x, y, highFloat(pivot), lowFloat(pivot))
}

class PathHolder {
    @JvmField val path = Path()
    /** A rect kept for adding ovals, made on first use. */
    @JvmField var bounds: RectF? = null

    /** 0 fills by winding, 1 even-odd. */
    fun setFillType(type: Int) {
        path.fillType = if (type == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
    }

    companion object {
        @JvmStatic fun addRect(holder: PathHolder, rect: Bounds2) =
            holder.path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CCW)

        @JvmStatic fun addPath(holder: PathHolder, other: PathHolder) = holder.path.addPath(other.path)
    }
}

object PathHolders {
    @JvmStatic fun create() = PathHolder()
}

/** A stroke's width, miter, cap and join. */
class StrokeStyle(@JvmField val width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int, defaults: Int)

/** A rect; a text field's scroll position reads its sides as a, b, c and d, and e as the empty rect. */
class Bounds2(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    @JvmField val a = left
    @JvmField val b = top
    @JvmField val c = right
    @JvmField val d = bottom

    fun getCenter(): Long = ByteUtils.packFloats((left + right) / 2, (top + bottom) / 2)

    companion object {
        @JvmField val e = Bounds2(0f, 0f, 0f, 0f)
    }
}

object Rects {
    /** The rect at offset (packed x and y) of size (packed width and height). */
    @JvmStatic fun of(offset: Long, size: Long) =
        Bounds2(highFloat(offset), lowFloat(offset), highFloat(offset) + highFloat(size), lowFloat(offset) + lowFloat(size))
}

/** An offset, x and y packed. */
class Duration(@JvmField val packed: Long) {
    constructor(x: Float, y: Float) : this(ByteUtils.packFloats(x, y))

    companion object {
        @JvmStatic fun plus(a: Long, b: Long) = ByteUtils.packFloats(highFloat(a) + highFloat(b), lowFloat(a) + lowFloat(b))
    }
}

object Colors {
    @JvmField val PRIMARY = 0xFFFFFFFFL shl 32
    @JvmField val SECONDARY = 0xFF000000L shl 32
}

object Palette {
    /** The dimming laid over what is outside a crop. */
    @JvmField val BACKGROUND = 0x99000000L shl 32
}
