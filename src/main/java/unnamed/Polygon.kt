/*
 * Four corners as fractions of a picture's width and height, x and y in turn: top-left, top-right,
 * bottom-right, bottom-left. Quad is the same shape under the name the crop gesture uses.
 */
package unnamed

typealias Quad = Polygon

class Polygon(@JvmField val points: List<Float>) {
    fun pointX(corner: Int): Float = points[corner * 2]

    fun pointY(corner: Int): Float = points[corner * 2 + 1]

    /** Whether the corners, taken in turn, bound a convex shape of some area (no crossed edges). */
    fun hasArea(): Boolean {
        var side = 0f
        for (corner in 0 until 4) {
            val next = (corner + 1) % 4
            val after = (corner + 2) % 4
            val turn = (pointX(next) - pointX(corner)) * (pointY(after) - pointY(next)) -
                (pointY(next) - pointY(corner)) * (pointX(after) - pointX(next))
            if (turn == 0f || turn * side < 0f) return false
            side = turn
        }
        return true
    }

    companion object {
        @JvmStatic
        fun fromBounds(left: Float, top: Float, right: Float, bottom: Float): Polygon =
            Polygon(listOf(left, top, right, top, right, bottom, left, bottom))
    }
}
