/*
 * Keeps a zoomed picture covering its viewport: the picture, zoomed about the viewport's center and
 * shifted by offset, may move at most half of the extra width and height that the zoom adds.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

fun clampOffset(viewport: Array<Rect>, offset: Offset, zoom: Float): Offset {
    val maxX = viewport[0].width * (zoom - 1f) / 2f
    val maxY = viewport[0].height * (zoom - 1f) / 2f
    return Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
}
