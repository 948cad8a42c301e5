/*
 * Turns one pointer gesture over a four-cornered overlay into updates of shared Compose state. The
 * first touch picks a mode from where it lands, and later events carry that mode out until every
 * pointer lifts. Corner positions are kept as fractions of bounds[0], so touch positions are
 * divided by its width and height before they are compared or written. A touch near a handle drags
 * that corner, a touch inside the quad moves the whole quad, and a touch outside pans a zoomed
 * view. Two or more pointers zoom and pan through snapRatio and zoomState, and new shapes leave
 * only through the callback held in shapeState.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.dp
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * The class is itself a suspend function of AwaitPointerEventScope, so one call covers one
 * gesture, from the first down until every pointer is up. Per-gesture state lives in locals of
 * invoke, while the constructor's MutableStates carry results out and are read fresh on each
 * event.
 */
class CornerDragSuspend(
    private val bounds: Array<Rect>,
    private val snapBounds: Array<Rect>,
    private val handlesState: MutableState<Quad>,
    private val activeCorner: MutableState<Int>,
    private val snapRatio: MutableState<Float>,
    private val zoomState: MutableState<Offset>,
    private val lockAspect: MutableState<Boolean>,
    private val minSize: Float,
    private val maxZoom: MutableState<Float?>,
    private val shapeState: MutableState<(Quad) -> Unit>,
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(receiver: AwaitPointerEventScope) {
        val handleRadius = 44f
        // With requireUnconsumed = false, a down that another handler already consumed still
        // starts the gesture.
        val startEvent = receiver.awaitFirstDown(requireUnconsumed = false)
        // Only bounds[0] is used, and Rect's component functions give left, top, right, bottom in
        // that order.
        val (left, top, right, bottom) = bounds[0]

        // Drag mode: 0..3 = corner handle, 4 = move the whole quad, -1 = pan the viewport,
        // -2 = nothing, -3 = multi-touch gesture
        var cornerIndex: Int
        var grabOffsetX: Float
        var grabOffsetY: Float
        // A zero or negative width would make the later divisions meaningless, so that case takes
        // mode -2, which no move branch acts on.
        if (right - left > 0f) {
            val value = handlesState.value
            // The search starts at the 44 dp radius in pixels, so only a handle strictly closer
            // than that can win; otherwise nearest stays -2.
            var nearestDist = with(receiver) { handleRadius.dp.toPx() }
            var nearest = -2

            // Find nearest handle
            for (block in 0 until 4) {
                // Pixel distance from the touch to corner block, which is mapped from its
                // fraction: with left 100 and width 400, pointX 0.25 lands at 200 px.
                val dist = hypot(
                    startEvent.position.x - ((right - left) * value.pointX(block) + left),
                    startEvent.position.y - ((bottom - top) * value.pointY(block) + top),
                )
                if (dist < nearestDist) {
                    nearest = block
                    nearestDist = dist
                }
            }

            // Touch position as a fraction of bounds, so a touch at x 300 in 100..500 gives 0.5.
            val x0 = (startEvent.position.x - left) / (right - left)
            val y0 = (startEvent.position.y - top) / (bottom - top)
            if (nearest < 0 || nearest >= 4) {
                // Check if the tap is inside the polygon: it lies on the same side of every edge
                nearest = 4
                var side = 0
                for (edgeStart in 0 until 4) {
                    val edgeEnd = (edgeStart + 1) % 4
                    // The sign of this cross product tells which side of the edge from edgeStart
                    // to edgeEnd the touch lies on. With corners (0,0), (1,0), (1,1), (0,1) in
                    // that order, (0.5, 0.5) gives +1 on every edge and stays 4. (1.5, 0.5) gives
                    // +1 on the first edge and -0.5 on the second, so it becomes -1.
                    val cross = (y0 - value.pointY(edgeStart)) * (value.pointX(edgeEnd) - value.pointX(edgeStart)) -
                        (x0 - value.pointX(edgeStart)) * (value.pointY(edgeEnd) - value.pointY(edgeStart))

                    val sign = when {
                        cross > 0f -> 1
                        cross < 0f -> -1
                        else -> 0
                    }

                    // A zero product, meaning the touch lies on an edge's line, is skipped, so
                    // points on the outline count as inside.
                    if (sign != 0) {
                        if (side != 0 && sign != side) {
                            nearest = -1
                            break
                        }
                        side = sign
                    }
                }
                // Moving the whole quad uses per-event deltas, not absolute positions, so no grab
                // offset is needed.
                grabOffsetX = 0f
                grabOffsetY = 0f
            } else {
                // Start dragging the corner
                grabOffsetX = value.pointX(nearest) - x0
                grabOffsetY = value.pointY(nearest) - y0
                activeCorner.value = nearest
            }
            cornerIndex = nearest
        } else {
            grabOffsetX = 0f
            grabOffsetY = 0f
            cornerIndex = -2
        }

        // Phase 2: pointer move — track current position
        var pointer = receiver.awaitPointerEvent(PointerEventPass.Main)

        while (true) {
            val pressed = pointer.changes.filter { change -> change.pressed }
            if (pressed.isEmpty()) {
                // All pointers lifted
                activeCorner.value = -1
                return
            }
            // Once a second finger lands, the gesture switches to zoom and pan for good.
            if (pressed.size >= 2) {
                // Pinch-to-zoom via snapRatio
                val currentSpan = pointer.calculateCentroidSize(useCurrent = true)
                val previousSpan = pointer.calculateCentroidSize(useCurrent = false)
                // A zero span on either side leaves the zoom unchanged rather than dividing by
                // zero.
                val scaleFactor = if (currentSpan != 0f && previousSpan != 0f) currentSpan / previousSpan else 1f

                // Pan via centroid delta
                val xCurr = pointer.calculateCentroid(useCurrent = true)
                val panDelta = if (xCurr == Offset.Unspecified) {
                    Offset.Zero
                } else {
                    xCurr - pointer.calculateCentroid(useCurrent = false)
                }

                val centroid = pointer.calculateCentroid(useCurrent = true)
                // Zoom stays within 1 to 10. The content center is scaled about the centroid by
                // the zoom ratio: a center 100 px right of the centroid, with zoom going from 2 to
                // 3, ends up 150 px right, and then the pan is added.
                val newZoom = (snapRatio.value * scaleFactor).coerceIn(1f, 10f)
                // Scale about the centroid, then add the pan
                val newCenter = centroid +
                    (snapBounds[0].center + zoomState.value - centroid) * (newZoom / snapRatio.value) +
                    panDelta
                snapRatio.value = newZoom
                // zoomState holds the offset of the center from snapBounds[0].center, hence the
                // subtraction.
                zoomState.value = clampOffset(snapBounds, newCenter - snapBounds[0].center, newZoom)
                activeCorner.value = -1

                pointer.changes.forEach { it.consume() }
                // After a pinch the mode stays -3, which no single-pointer branch handles, so
                // lifting one finger does not resume a drag.
                cornerIndex = -3
            } else {
                // Only the first pressed pointer drives single-touch edits.
                val pointerChange = pressed[0]
                val position = pointerChange.position
                val delta = position - pointerChange.previousPosition
                if (delta != Offset.Zero) {
                    val rect = bounds[0]
                    // Bounds are read again on every event, and a zero width skips the move
                    // entirely.
                    if (!(rect.right - rect.left <= 0f)) {
                        val value = handlesState.value
                        if (cornerIndex >= 0 && cornerIndex < 4) {
                            // The new corner is the touch fraction plus the grab offset, kept
                            // inside the unit square.
                            val cornerX = ((position.x - rect.left) / (rect.right - rect.left) + grabOffsetX)
                                .coerceIn(0f, 1f)
                            val cornerY = ((position.y - rect.top) / (rect.bottom - rect.top) + grabOffsetY)
                                .coerceIn(0f, 1f)

                            val newPolygon = if (lockAspect.value) {
                                // Keep a rectangle anchored at the diagonally opposite corner.
                                val opposite = (cornerIndex + 2) % 4
                                val oppX = value.pointX(opposite)
                                val oppY = value.pointY(opposite)
                                // Corners 0 and 3 lie on the opposite corner's left and corners 0
                                // and 1 above it, which sets the direction that width and height
                                // grow in.
                                val towardLeft = cornerIndex == 0 || cornerIndex == 3
                                val towardTop = cornerIndex == 0 || cornerIndex == 1

                                // Width and height have a floor of 0.03 of bounds.
                                var width = if (towardLeft) oppX - cornerX else cornerX - oppX
                                if (width < 0.03f) {
                                    width = 0.03f
                                }
                                val rawHeight = if (towardTop) oppY - cornerY else cornerY - oppY
                                val height = if (rawHeight < 0.03f) 0.03f else rawHeight
                                // maxW and maxH are the room from the opposite corner to the unit
                                // square's edge on the dragged side.
                                var maxW = if (towardLeft) oppX else 1f - oppX
                                var maxH = if (towardTop) oppY else 1f - oppY

                                var rawW1 = min(width, maxW)
                                var rawH1 = min(height, maxH)
                                // The height finally used ends up in maxH.
                                val aspect = maxZoom.value
                                if (aspect != null) {
                                    val ratio = minSize / aspect
                                    val heightForWidth = rawW1 * ratio
                                    if (rawH1 > heightForWidth) {
                                        rawH1 = heightForWidth
                                    } else {
                                        rawW1 = rawH1 / ratio
                                    }
                                    if (rawW1 > maxW) {
                                        rawH1 = maxW * ratio
                                    } else {
                                        maxW = rawW1
                                    }
                                    if (rawH1 > maxH) {
                                        rawW1 = maxH / ratio
                                    } else {
                                        maxH = rawH1
                                        rawW1 = maxW
                                    }
                                } else {
                                    maxH = rawH1
                                }

                                // The result is placed outward from the fixed opposite corner, and
                                // min/max order the bounds for fromBounds.
                                val newX = if (towardLeft) oppX - rawW1 else rawW1 + oppX
                                val newY = if (towardTop) oppY - maxH else maxH + oppY
                                Quad.fromBounds(min(newX, oppX), min(newY, oppY), max(newX, oppX), max(newY, oppY))
                            } else {
                                // Move single corner — preserve other corners
                                val newPoints = ArrayList(value.points)
                                val index = cornerIndex shl 1
                                newPoints[index] = cornerX
                                newPoints[index + 1] = cornerY
                                Quad(newPoints)
                            }

                            // A shape for which hasArea is false is dropped, and the previous
                            // shape stays.
                            if (newPolygon.hasArea()) {
                                shapeState.value(newPolygon)
                            }
                        } else if (cornerIndex == 4) {
                            // Move the whole quad, keeping it inside the unit square
                            val dx = delta.x / (rect.right - rect.left)
                            val dy = delta.y / (rect.bottom - rect.top)
                            val minX = (0 until 4).minOf { value.pointX(it) }
                            val maxX = (0 until 4).maxOf { value.pointX(it) }
                            val minY = (0 until 4).minOf { value.pointY(it) }
                            val maxY = (0 until 4).maxOf { value.pointY(it) }
                            // The clamp stops the quad at the square's edges: with minX 0.1, a dx
                            // of -0.2 becomes -0.1.
                            val clampedDx = dx.coerceIn(-minX, 1f - maxX)
                            val clampedDy = dy.coerceIn(-minY, 1f - maxY)
                            // Even indices get the x shift and odd indices the y shift.
                            shapeState.value(
                                Quad(value.points.mapIndexed { i, point -> point + if (i % 2 == 0) clampedDx else clampedDy })
                            )
                        } else if (cornerIndex == -1 && snapRatio.value > 1f) {
                            // Pan viewport while zoomed
                            zoomState.value = clampOffset(snapBounds, zoomState.value + delta, snapRatio.value)
                        }
                        // The change is consumed whenever bounds have width, even if no branch
                        // acted.
                        pointerChange.consume()
                    }
                }
            }
            pointer = receiver.awaitPointerEvent(PointerEventPass.Main)
        }
    }
}
