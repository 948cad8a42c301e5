/*
 * The crop tool's screen, whose drawing (ArcIndicatorDraw), gesture (CornerDragSuspend) and button
 * labels (ActionBarRenderer) the first commit holds but not the screen that joins them: the picture
 * with its page's four corners, which a drag moves (one corner, the whole quad, or the zoomed view;
 * two fingers zoom), Find edges and Whole, the shape (four corners, or a rectangle that a dragged
 * corner keeps), Done, which shows the straightened page with its look until Edit corners (whose
 * Cancel puts the corners back as they were), the page look, and Save, Share and Use in PDF. The
 * drawing tells the gesture where the picture lies, so a drag acts on what was last drawn.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.launch

/** The shapes of a crop: any four corners, or a rectangle. */
enum class CropShape { Free, Rectangle }

/** The looks and the shapes of a crop that SwitchFunction labels (its kinds 5 and 7). */
enum class FilterType { Original, Auto, Clean, CleanGray, BlackAndWhite }
enum class AspectRatio { Free, Square, Ratio4x3, Ratio3x4, Ratio3x2, Ratio16x9, Ratio9x16, A4 }

class CropScreen(val session: CropSession, val root: RootScreen) {
    val zoom = mutableStateOf(1f)
    /** How far the zoomed picture's centre lies from the view's. */
    val pan = mutableStateOf(Offset.Zero)
    /** The corner being dragged, which the drawing magnifies; -1 for none. */
    val activeCorner = mutableStateOf(-1)
    val rectangle = mutableStateOf(false)
    /** Where the drawing put the picture: fitted in the view, and zoomed and panned. */
    private val fitted = arrayOfNulls<Bounds2>(1)
    private val cropped = arrayOfNulls<Bounds2>(1)
    private val view = arrayOf(Rect.Zero)
    private val picture = arrayOf(Rect.Zero)
    val gesture = CornerDragSuspend(picture, view, session.corners, activeCorner, zoom, pan, rectangle, 1f,
        mutableStateOf(null), mutableStateOf({ quad: Quad -> session.corners.value = quad }))
    private var shown: Pair<PixelBitmap, PreviewImage>? = null
    /** The straightened page with its look, shown after Done; null while the corners are edited. */
    val result = mutableStateOf<PreviewImage?>(null)
    /** The corners before Edit corners, which Cancel brings back. */
    private var before: Polygon? = null

    private suspend fun straightened() {
        result.value = session.straighten()?.let { session.editor.host.toBitmap(it) }
    }

    /** Draws the picture and its corners, then hands the gesture where they lie. */
    fun draw(image: PreviewImage, corners: Polygon): (Any?) -> Any? {
        val drawing = ArcIndicatorDraw(false, image, fitted, cropped, corners, CORNER_COLOR, ReadLazily { zoom.value },
            ReadLazily { Duration(pan.value.x, pan.value.y) }, 0, ReadLazily { activeCorner.value })
        return { scope ->
            drawing.invoke(scope)
            view[0] = fitted[0]!!.let { Rect(it.left, it.top, it.right, it.bottom) }
            picture[0] = cropped[0]!!.let { Rect(it.left, it.top, it.right, it.bottom) }
            Unit
        }
    }

    fun show(composer: Composer) {
        session.error.value?.let { MaterialText.text(it, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0) }
        val pixels = session.picture.value
        val page = result.value
        if (pixels != null && page != null) {
            ImageViewer.zoomableImage(page, null, null, null, null, null, false, false, composer, 0, 0)
            root.button(13, composer) { before = session.corners.value; result.value = null }
        } else if (pixels != null) {
            val image = shown?.takeIf { it.first === pixels }?.second ?: session.editor.host.toBitmap(pixels).also { shown = pixels to it }
            composer.startNode(ModifierCompanion.INSTANCE.c(ModifierChain("draw", draw(image, session.corners.value))).c(ModifierChain("pointerInput", gesture)))
            composer.p(true)
            root.button(11, composer) { session.findCorners(pixels)?.let { session.corners.value = it } }
            root.button(12, composer) { session.corners.value = Polygon.DEFAULT }
            root.button(22, composer) { before = null; straightened() }
            before?.let { corners -> root.button(14, composer) { before = null; session.corners.value = corners; straightened() } }
        }
        if (page == null) for (shape in CropShape.entries) {
            root.textButton(SwitchFunction(6.toByte()).i(shape) as String, composer) { rectangle.value = shape == CropShape.Rectangle }
        }
        for (look in PageLook.ENTRIES) {
            root.textButton(LookLabelLambda(29).i(look) as String, composer) {
                session.look.value = look
                if (result.value != null) session.editor.scope.launch { straightened() }
            }
        }
        root.button(29, composer) { session.editor.launchEdit(MergeFlag.Crop, false) }
        root.button(21, composer) { session.editor.launchEdit(MergeFlag.Crop, true) }
        root.useInPdf(session.source.name, composer, session.pageId) { session.straighten() }
    }

    companion object {
        /** The outline and the middle of the corner handles. */
        val CORNER_COLOR = 0xFF2196F3L shl 32

        /** The screen of session, kept at this place of the composition while the session is the same. */
        fun of(session: CropSession, root: RootScreen, composer: Composer): CropScreen {
            val kept = composer.K()
            return if (kept is CropScreen && kept.session === session) kept else CropScreen(session, root).also { composer.e0(it) }
        }
    }
}

/** A value read each time the drawing asks for it. */
private class ReadLazily<T>(val read: () -> T) : Lazy<T> {
    override val value: T get() = read()
    override fun isInitialized() = true
}

/** Draws a picture into a rect of a DrawScope, turned by rotation degrees about the rect's centre (rotated: a quarter or three). */
object ImageDrawing {
    @JvmStatic fun drawRotatedImage(scope: DrawScope, rotated: Boolean, rotation: Int, image: PreviewImage, rect: Bounds2) {
        val canvas = scope.drawContext.canvas
        val x = (rect.left + rect.right) / 2
        val y = (rect.top + rect.bottom) / 2
        val halfWidth = (if (rotated) rect.bottom - rect.top else rect.right - rect.left) / 2
        val halfHeight = (if (rotated) rect.right - rect.left else rect.bottom - rect.top) / 2
        canvas.save()
        canvas.rotate(rotation.toFloat(), x, y)
        canvas.drawBitmap(image.bitmap, null, android.graphics.RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight),
            android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG))
        canvas.restore()
    }
}
