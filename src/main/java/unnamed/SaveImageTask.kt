/*
 * Exports the loader's image, or renders one from the options when it holds none, and hands the
 * bytes to the holder on the default dispatcher. JPEG output is post-processed first, but only
 * when keepAspect is set.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveImageTask(private val progress: Logger, private val thumbnailLoader: ResizeSession, private val gb: SourceImage, private val keepAspect: Boolean) {
    suspend fun run(holder: ComposeState) {
        val ctx = thumbnailLoader.owner
        progress.setMessage("Saving…")
        val img = thumbnailLoader.cachedBitmap ?: ctx.activity.renderImage(gb)
        var data = thumbnailLoader.export(img).bytes
        if (keepAspect && thumbnailLoader.format() == ImageFormat.Jpeg) {
            data = ctx.activity.processJpeg(gb, data)
        }
        withContext(Dispatchers.Default) {
            holder.deliver(data)
        }
    }
}
