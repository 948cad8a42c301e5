/*
 * Renders pictures into one raster stacked top to bottom, each scaled to a common content width,
 * with white-filled margins around and between them. It reads each picture's size first, then fits
 * the width and the margin. Then it loads, rotates, scales and copies each picture in order,
 * reporting progress before each one.
 */
package unnamed

import kotlin.math.max
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Stacks all pictures, scaled to one common width, into a single raster with margins between them. */
internal suspend fun PictureExport.render(
    pictures: List<Picture>,
    resolution: Resolution,
    progress: ProgressListener,
): Raster = coroutineScope {
    // Pixel size of every picture, swapped for an odd number of quarter turns
    val sizes = pictures.map { picture ->
        val (width, height) = picture.knownSize.value
            ?: document.host.readSize(picture.file)
            ?: error("\u201c${picture.file.name}\u201d can't be read as a picture.")
        // Odd rotations are quarter and three-quarter turns, so width and height trade places.
        if (picture.rotation % 2 == 1) Pair(height, width) else Pair(width, height)
    }

    val widths = sizes.map { it.first }
    val heights = sizes.map { it.second }
    // The first fit uses no margin, because the margin is derived from this width.
    var contentWidth = fitContentWidth(widths, heights, sizeMode.value, resolution, 0)
    // Margin in points relative to an A4 page width of 595.28 pt, converted to pixels
    val margin = (contentWidth * (compressionLevel.value as Margin).points / 595.28).roundToInt()
    // A margin that rounds to zero keeps the first fit.
    if (margin > 0) {
        contentWidth = fitContentWidth(widths, heights, sizeMode.value, resolution, margin)
    }

    // Heights keep each aspect ratio. For example, 2000×1000 at contentWidth 1000 gives 500, and
    // the result is never below one row.
    val scaledHeights = sizes.map { (width, height) ->
        max(1, (height.toDouble() * contentWidth / width).roundToInt())
    }
    // There is one margin above each picture and one below the last.
    val totalHeight = (pictures.size + 1) * margin + scaledHeights.sum()
    val totalWidth = contentWidth + margin * 2
    val result = Raster(totalWidth, totalHeight)
    // Every pixel starts at -1, with all bits set, so the margins keep that value.
    result.pixels.fill(-1)

    var top = margin
    pictures.forEachIndexed { index, picture ->
        progress.update(index.toFloat() / pictures.size, "Picture ${index + 1} of ${pictures.size}")
        val height = scaledHeights[index]
        val loaded = document.host.loadPixels(picture.file, 16000000L, max(contentWidth, height) + 1)
        val scaled = Support.resize(
            loaded.rotate(picture.rotation), contentWidth, height, document.host.pool
        )
        // Copy row by row into the content area right of the left margin
        for (row in 0 until height) {
            // The destination starts at row top+row of the result, offset by the left margin. The
            // source is one full scaled row.
            scaled.pixels.copyInto(
                result.pixels,
                (top + row) * totalWidth + margin,
                row * contentWidth,
                (row + 1) * contentWidth
            )
        }
        // The next picture starts one margin below this one.
        top += height + margin
    }
    result
}

/**
 * The common width of the combined picture's contents: the narrowest or widest picture's width
 * (after turning), made no wider than the quality allows and no larger than 16 megapixels in all.
 */
internal fun fitContentWidth(widths: List<Int>, heights: List<Int>, mode: Any?, resolution: Resolution, margin: Int): Int {
    var width = if (mode == PictureWidthMode.Widest) widths.max() else widths.min()
    width = width.coerceAtMost(resolution.maxSide - 2 * margin)
    // Every picture's height grows with the width, so the area is quadratic in it.
    val heightPerWidth = widths.indices.sumOf { heights[it].toDouble() / widths[it] }
    val area = (width + 2.0 * margin) * (width * heightPerWidth + (widths.size + 1) * margin)
    if (area > 16_000_000.0) {
        width = (width * sqrt(16_000_000.0 / area)).toInt()
    }
    return width.coerceAtLeast(1)
}

/** PdfDocumentBuilder.combinePictures' job: all pages stacked into one picture. */
internal class PictureBuilder(
    private val pages: List<CropItem>,
    private val builder: PictureExport,
    private val resolution: Resolution,
    private val progress: ProgressListener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Raster {
    override suspend fun invoke(scope: CoroutineScope): Raster = builder.render(pages, resolution, progress)
}

typealias PictureExport = PdfDocumentBuilder
typealias Resolution = Quality
typealias Raster = PixelBitmap
