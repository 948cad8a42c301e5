/*
 * Turns a page bitmap into an image in one of two modes, chosen by which constructor was used. In
 * the first mode the decoded, transformed image is cut to a normalized corner quad. An
 * axis-aligned quad is cropped directly. Any other quad gets an output size from its edge lengths
 * and an estimated aspect ratio, then a homography solved from the four corner pairs, then a
 * supersampled resample split across the encoder's pool in row chunks. If that linear system is
 * singular, the image is only resized. In the second mode the bitmap is decoded, transformed and
 * re-encoded.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Decodes a page bitmap and either straightens the selected quad or re-encodes the decoded image
 */
class WarpSuspendLambda private constructor(
    private val kind: Int,
    private val source: Any,
    private val index: Int,
    private val params: Any
) {

    /**
     * Selects the straightening mode: kind 0 makes invoke read source as PageBitmap and params as
     * CornerQuad.
     */
    constructor(request: PageBitmap, index: Int, quad: CornerQuad) : this(0, request, index, quad)

    /**
     * Selects the re-encoding mode; the context goes into source and the bitmap into params.
     */
    constructor(context: AppContext, bitmap: RasterImage, index: Int) : this(1, context, index, bitmap)

    /**
     * Returns a PixelImage in mode 0 and the encoder's encode result in mode 1; the casts of
     * source and params depend on the constructor that set kind.
     */
    suspend operator fun invoke(): Any? {
        if (kind == 0) {
            // Perspective-corrects (or crops) the decoded page to the selected quad
            val request = source as PageBitmap
            val context = request.context
            // The transform with index runs before any geometry, so width and height below are the
            // dimensions after that transform.
            val image = context.host.loadPixels(request.bitmap).rotate(index)
            val quad = params as CornerQuad
            val pool = context.host.pool
            val height = image.height
            val width = image.width

            if (!quad.isRectangle()) {
                // Quad corners in source pixels, stored as x0, y0, x1, y1, ...
                val corners = DoubleArray(8)
                for (i in 0 until 8) {
                    // Even entries are x and scale by width, odd entries by height; e.g. a point
                    // value of 0.25 at i=0 with width 800 gives 200.
                    corners[i] = quad.points[i].toFloat().toDouble() * (if (i % 2 == 0) width else height)
                }
                // top and bottom join corners 0-1 and 3-2, left and right join 0-3 and 1-2, so the
                // corners run around the quad in order.
                val top = QuadMath.distance(corners, 0, 1)
                val bottom = QuadMath.distance(corners, 3, 2)
                val left = QuadMath.distance(corners, 0, 3)
                val right = QuadMath.distance(corners, 1, 2)
                // Initial aspect is the horizontal edge sum over the vertical one, with the 1e-6
                // floor avoiding division by zero; e.g. top 400, bottom 360, left 500, right 520
                // gives 760/1020 ≈ 0.745.
                var aspect = (top + bottom) / max(1e-06, left + right)
                val centerY = height / 2.0
                val centerX = width / 2.0
                val p0 = QuadMath.centered(corners, centerX, centerY, 0)
                val p1 = QuadMath.centered(corners, centerX, centerY, 1)
                val p3 = QuadMath.centered(corners, centerX, centerY, 3)
                val p2 = QuadMath.centered(corners, centerX, centerY, 2)
                // n1 and n3 are the denominators for k1 and k3; if either is near zero, no
                // projective estimate is made and the edge-length aspect stays.
                val n1 = QuadMath.dot(QuadMath.cross(p1, p2), p3)
                val n3 = QuadMath.dot(QuadMath.cross(p3, p2), p1)

                // Aspect ratio estimated from the projective geometry of the quad
                var estimate: Double? = null
                if (!(abs(n1) < 1e-09) && !(abs(n3) < 1e-09)) {
                    val k1 = QuadMath.dot(QuadMath.cross(p0, p2), p3) / n1
                    val k3 = QuadMath.dot(QuadMath.cross(p0, p2), p1) / n3
                    val edgeU = DoubleArray(3)
                    for (i in 0 until 3) {
                        edgeU[i] = p1[i] * k1 - p0[i]
                    }
                    val edgeV = DoubleArray(3)
                    for (i in 0 until 3) {
                        edgeV[i] = p3[i] * k3 - p0[i]
                    }
                    // A nonzero product of the z components lets a squared focal value be
                    // recovered; otherwise the else branch compares only the x and y lengths of
                    // the two sides.
                    val depth = edgeU[2] * edgeV[2]
                    val size = max(width, height).toDouble()
                    if (abs(depth) > 1e-09) {
                        val ux = edgeU[0]
                        val vx = edgeV[0]
                        val uy = edgeU[1]
                        val vy = edgeV[1]
                        // focal is squared, so it is tested against squared bounds of 0.3 and 5
                        // times the larger side; e.g. with size 1000 it must lie between 90000 and
                        // 25000000, or no estimate is made.
                        val focal = -(uy * vy + ux * vx) / depth
                        val low = 0.3 * size
                        if (focal > low * low) {
                            val high = 5.0 * size
                            if (focal < high * high) {
                                val uz = edgeU[2]
                                val lengthU = uz * uz + (uy * uy + ux * ux) / focal
                                val vz = edgeV[2]
                                val lengthV = vz * vz + (vy * vy + vx * vx) / focal
                                if (lengthU > 0.0 && lengthV > 0.0) {
                                    estimate = sqrt(lengthU / lengthV)
                                }
                            }
                        }
                    } else {
                        val ux = edgeU[0]
                        val uy = edgeU[1]
                        val lengthU = uy * uy + ux * ux
                        val vx = edgeV[0]
                        val vy = edgeV[1]
                        val lengthV = vy * vy + vx * vx
                        if (lengthU > 0.0 && lengthV > 0.0) {
                            estimate = sqrt(lengthU / lengthV)
                        }
                    }
                }
                if (estimate != null) {
                    // The estimate is kept only if strictly within a factor of 1.6 of the
                    // edge-length aspect; e.g. with aspect 0.745 it must lie between about 0.466
                    // and 1.192. A NaN estimate fails both tests and is dropped.
                    if (!(estimate > aspect / 1.6) || !(estimate < 1.6 * aspect)) {
                        estimate = null
                    }
                    if (estimate != null) {
                        aspect = estimate
                    }
                }

                val longer = max(top, bottom)
                // The longer horizontal edge times the longer vertical edge fixes the area, so the
                // product of width and height equals it and their ratio equals aspect; e.g.
                // 400*520*0.8 gives width ≈ 407.9 and height ≈ 509.9.
                var outWidth = sqrt(max(left, right) * longer * aspect)
                var outHeight = outWidth / aspect
                val area = outWidth * outHeight
                // Output is limited to 16 megapixels
                if (area > 1.6E07) {
                    // Both sides shrink by the same factor, which keeps the aspect; e.g. an area
                    // of 6.4e7 gives a scale of 0.5.
                    val scale = sqrt(1.6E07 / area)
                    outWidth *= scale
                    outHeight *= scale
                }
                // The floor of 1 means a degenerate quad still yields a 1x1 image.
                val targetWidth = max(1, outWidth.roundToInt())
                val targetHeight = max(1, outHeight.roundToInt())
                val w = targetWidth.toDouble()
                val h = targetHeight.toDouble()
                // Target corners follow the source corner order: (0,0), (w,0), (w,h), (0,h).
                val target = doubleArrayOf(0.0, 0.0, w, 0.0, w, h, 0.0, h)

                // Linear system mapping target corners to source corners
                val rows = Array(8) { DoubleArray(9) }
                for (corner in 0 until 4) {
                    val xIndex = corner shl 1
                    val tx = target[xIndex]
                    val yIndex = xIndex + 1
                    val ty = target[yIndex]
                    val sx = corners[xIndex]
                    val sy = corners[yIndex]
                    val negSx = -sx
                    // Each corner adds two equations in eight unknowns, with the ninth coefficient
                    // fixed at 1; column 8 holds the right-hand side, the source coordinate.
                    rows[xIndex] = doubleArrayOf(tx, ty, 1.0, 0.0, 0.0, 0.0, negSx * tx, negSx * ty, sx)
                    val negSy = -sy
                    rows[yIndex] = doubleArrayOf(0.0, 0.0, 0.0, tx, ty, 1.0, negSy * tx, negSy * ty, sy)
                }

                // Gauss-Jordan elimination with partial pivoting
                val homography: Homography? = run solve@{
                    // Each column swaps in the row with the largest magnitude at or below the
                    // diagonal; a pivot under 1e-12 makes the solve return null.
                    for (col in 0 until 8) {
                        var pivot = col
                        for (row in col + 1 until 8) {
                            if (abs(rows[row][col]) > abs(rows[pivot][col])) {
                                pivot = row
                            }
                        }
                        if (abs(rows[pivot][col]) < 1e-12) {
                            return@solve null
                        }
                        val swap = rows[col]
                        rows[col] = rows[pivot]
                        rows[pivot] = swap
                        // Rows above the diagonal are cleared as well as rows below, which leaves
                        // a diagonal matrix, so each unknown is its right-hand side divided by its
                        // diagonal entry.
                        for (row in 0 until 8) {
                            if (row != col) {
                                val factor = rows[row][col] / rows[col][col]
                                if (factor != 0.0) {
                                    for (k in col until 9) {
                                        rows[row][k] -= rows[col][k] * factor
                                    }
                                }
                            }
                        }
                    }
                    val coefficients = DoubleArray(9)
                    for (i in 0 until 9) {
                        coefficients[i] = if (i < 8) {
                            val row = rows[i]
                            row[8] / row[i]
                        } else {
                            1.0
                        }
                    }
                    Homography(coefficients, 18.toByte())
                }
                if (homography == null) {
                    // Without a homography, the whole image is resized to the computed target size
                    // instead of warped.
                    return Support.resize(image, targetWidth, targetHeight, pool)
                }

                // Supersampling factor per output pixel, from 1 to 4
                val samples = ceil(
                    max(
                        max(QuadMath.span(corners, 0, 1), QuadMath.span(corners, 3, 2)) / w,
                        max(QuadMath.span(corners, 0, 3), QuadMath.span(corners, 1, 2)) / h
                    ) - 0.25
                ).toInt().coerceIn(1, 4)
                // Tasks fill output in row-major order; samples, the larger edge span per output
                // pixel minus 0.25, rounded up and clamped to 1..4, is e.g. 2 for a ratio of 2.2.
                val output = IntArray(targetWidth * targetHeight)
                val sourceWidth = image.width
                val sourceHeight = image.height
                val pixels = image.pixels
                if (targetHeight > 0) {
                    // Rows are split into at most 64 chunks; e.g. 1000 rows gives 16 rows per task
                    // and 63 tasks, the last covering 8 rows.
                    val chunks = min(targetHeight, 64)
                    val rowsPerTask = (targetHeight + chunks - 1) / chunks
                    pool.runParallel(
                        (targetHeight + rowsPerTask - 1) / rowsPerTask,
                        WarpRowTask(
                            rowsPerTask,
                            targetHeight,
                            targetWidth,
                            samples,
                            homography,
                            pixels,
                            sourceWidth,
                            sourceHeight,
                            output
                        )
                    )
                }
                return PixelImage(targetWidth, targetHeight, output)
            }

            // Axis-aligned quad: plain crop
            val cropLeft = (min(quad.pointX(0), quad.pointX(2)) * width).roundToInt()
            val cropTop = (min(quad.pointY(0), quad.pointY(2)) * height).roundToInt()
            val cropRight = (max(quad.pointX(0), quad.pointX(2)) * width).roundToInt()
            val cropBottom = (max(quad.pointY(0), quad.pointY(2)) * height).roundToInt()
            // Corners 0 and 2 are opposite, so their min and max give the pixel bounds; each size
            // is at least 1.
            val cropWidth = max(1, cropRight - cropLeft)
            val cropHeight = max(1, cropBottom - cropTop)
            // Clamping keeps the start inside the image and the size within what remains, so
            // copyInto never reads past a row; e.g. x=790 in an 800-wide image caps w at 10.
            val x = cropLeft.coerceIn(0, width - 1)
            val y = cropTop.coerceIn(0, height - 1)
            val w = cropWidth.coerceIn(1, width - x)
            val h = cropHeight.coerceIn(1, height - y)
            val cropped = IntArray(w * h)
            for (row in 0 until h) {
                // Each output row copies w pixels starting at offset (y+row)*width+x of the
                // source.
                val start = (y + row) * width + x
                image.pixels.copyInto(cropped, row * w, start, start + w)
            }
            return PixelImage(w, h, cropped)
        } else {
            // Decodes the bitmap and encodes the transformed image
            val context = source as AppContext
            val image = context.host.loadPixels(params as RasterImage).rotate(index)
            return context.host.encode(image)
        }
    }
}
