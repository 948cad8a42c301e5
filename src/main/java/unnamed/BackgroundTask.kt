/*
 * Runs one of several unrelated coroutine jobs chosen by kind, casting input, subject and receiver
 * to the types each job needs: decoding a page picture, stepping animation frames, loading gallery
 * info and a thumbnail, encoding and saving an export, running a wrapped block, or running a job
 * between hooks. Arguments that don't match their kind fail at the cast.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class BackgroundTask(
    private val input: Any?,
    private val subject: Any?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {

    constructor(subject: PictureLoad) : this(null, subject, 0)

    override suspend fun invoke(receiver: Any?) {
        when (kind.toInt()) {
            0 -> {
                val m = subject as PictureLoad
                try {
                    // The steps run in order: result first, then details on Dispatchers.Default,
                    // then preview, which pageState copies.
                    val img = m.repository.store.decodeBitmap(m.request, 1600L * 1024, 1280)
                    m.result = img
                    m.details = withContext(Dispatchers.Default, DecodeWork(img, 0))
                    m.preview.value = m.repository.store.createPreview(img)
                    m.pageState.value = m.preview.value
                } catch (e: CancellationException) {
                    throw e
                } catch (e: OutOfMemoryError) {
                    m.error.value = "The picture is too large for this phone's memory. Try a smaller picture."
                } catch (e: Exception) {
                    m.error.value = "“" + m.request.name + "” can't be read as a picture."
                }
            }
            1 -> {
                val p = subject as Counter
                val k = input as AnimatedSource? ?: return
                while (p.isPlaying()) {
                    val b = p.currentFrame()
                    val l = p.frames()
                    // The delay is the gap to the next frame's time, so times 100 then 180 give 80
                    // ms, and the last frame assumes 100 ms. Results are clamped to 20..5000; a
                    // missing time gives 500, and a single frame gives 100.
                    val r = if (l != null && l.getCount() > 1) {
                        val n = l.frameTimeAt(b)
                        if (n != null) {
                            val nxt = b + 1
                            val end = (if (nxt < l.getCount()) l.frameTimeAt(nxt) else null) ?: (100L + n)
                            (end - n).coerceIn(20L, 5000L)
                        } else 500L
                    } else 100L
                    delay(r)
                    // Wraps using the input's count, so frame 3 of 4 becomes 0.
                    val i = (p.currentFrame() + 1) % k.getCount()
                    p.frameIndex.value = i
                    snapshotFlow(CounterFrameSource(p, 3)).first(FrameIndexMatch(i))
                }
            }
            2 -> {
                val repository = (subject as ImageExporter).repository
                val l = input as GalleryItem
                val failed = l.failed
                try {
                    val store = repository.store
                    val request = l.request()
                    l.info.value = withContext(Dispatchers.IO, ImageInfoWork(store, request))
                    l.thumbnail.value = repository.store.decodeBitmap(l.request(), 129600L, 360)
                    // Cleared only after both the info and the thumbnail load; any Exception but
                    // a cancellation, or an OutOfMemoryError, sets it.
                    failed.value = false
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    failed.value = true
                } catch (e: OutOfMemoryError) {
                    failed.value = true
                }
            }
            3 -> {
                val request = subject as ExportRequest
                val l = input as ImageExporter
                val progress = receiver as ProgressScope
                // The bitmap loads before the progress text changes; the saved name joins baseName
                // with the format's extension.
                val bitmap = l.load(progress)
                progress.update("Preparing\u2026")
                val bytes = l.repository.store.encode(bitmap, request.format, request.quality)
                l.repository.store.save(
                    InlineHelpers.withExtension(l.baseName(), request.format.extension),
                    request.format.mimeType,
                    ByteWriteWork(bytes, 0),
                )
            }
            4 -> {
                val scope = receiver as CoroutineScope
                (input as PreBlockHook).w()
                // input's w runs first, then the wrapped block is invoked with the same scope.
                @Suppress("UNCHECKED_CAST")
                (subject as suspend (CoroutineScope) -> Any?).invoke(scope)
            }
            else -> {
                val l = input as ScheduledJob
                // after runs in finally, so it fires even when before or execute throws.
                try {
                    l.before?.run()
                    (subject as JobStep).execute(l)
                } finally {
                    l.after?.run()
                }
            }
        }
    }
}
