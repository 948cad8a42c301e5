/*
 * Shows a saving message, loads the page bitmap, has the view model compress it with the render
 * options, page index and output settings, then writes the bytes through the context.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageExportContinuation(
    private val progress: ProgressReporter,
    private val initialProcessor: EditorViewModel,
    private val pageSource: PageSource,
    private val renderOptions: ImageFormat,
    private val pageIndex: Int,
    private val outputConfig: OutputConfig,
) {
    suspend fun export(context: FileBytesSink) {
        progress.show("Saving…")
        val bitmap = pageSource.loadPage()
        val bytes = initialProcessor.compressImage(
            bitmap = bitmap,
            renderOptions = renderOptions,
            pageIndex = pageIndex,
            compression = outputConfig,
        )
        // Only the write moves to the IO dispatcher; loading and compression stay on the caller's
        // context.
        withContext(Dispatchers.IO) {
            context.saveImage(bytes)
        }
    }
}

/** Where the picture to save comes from: the tool renders it when the save begins. */
fun interface PageSource {
    suspend fun loadPage(): PixelBitmap
}

/** The source whose date a saved JPEG keeps, when the option is on. */
typealias OutputConfig = SourceImage?
