/*
 * Saves each page or frame as its own file in a folder the user picks, and returns silently if
 * none is picked. Each index is rendered, encoded in the requested format and quality, named from
 * its file name plus the format's extension, and written on the IO dispatcher. Failed writes are
 * counted, and one summary message ends the run.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavePagesTask(private val state: FramesSession, private val pages: AnimatedSource, private val request: Settings) {
    suspend fun run(progress: Logger) {
        val ctx = state.lastAttachedHandle
        val folder = ctx.activity.pickDocument() ?: return
        // Number of pages that could not be written.
        var numberError = 0
        progress.setMessage(if (state.hasPages()) "Saving the pages…" else "Saving the frames…")
        for (i in 0 until pages.getCount()) {
            // Progress is reported before each page is written, so with 4 pages the last step
            // shows 0.75 and never 1.
            progress.setProgress(
                i.toFloat() / pages.getCount(),
                if (state.hasPages()) "Page ${i + 1} of ${pages.getCount()}" else "Frame ${i + 1} of ${pages.getCount()}"
            )
            try {
                val img = state.renderSize(pages)
                val edit = pages.render(i, img)
                val data = ctx.activity.encode(edit, request.format, request.quality)
                val name = InlineHelpers.withExtension(state.fileName(i), request.format.extension)
                val mimeType = request.format.mimeType
                val activity = ctx.activity
                val saved = withContext(Dispatchers.IO) {
                    activity.writeDocument(folder, mimeType, name, data)
                }
                if (!saved) {
                    numberError++
                }
            } catch (e: CancellationException) {
                // CancellationException is itself an Exception, so this clause must come before
                // the generic one; rethrowing it stops the loop instead of counting a failed page.
                throw e
            } catch (e: Exception) {
                numberError++
            }
        }
        val count = pages.getCount()
        ctx.activity.messages.show(when {
            numberError == 0 -> if (count == 1) "1 file saved." else "$count files saved."
            else -> "${count - numberError} saved, $numberError could not be saved."
        })
    }
}
