/*
 * The editor's background work: EditRunner runs submitted edits one after another on the editor's
 * scope and keeps the running one in its state (null when idle); SaveTask saves or shares the
 * picture a tool made, in the chosen format and quality, keeping the source's date when the
 * option is on, and reports the outcome; TextEditTask hands a tool's text edit to its callback.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class EditRunner(var pending: Int) {
    lateinit var host: ImageEncoder
    lateinit var scope: CoroutineScope
    lateinit var state: ObservableState<Any?>
    private var last: Job? = null

    fun submit(task: suspend (CoroutineScope) -> Unit) {
        val before = last
        pending++
        last = scope.launch {
            try {
                before?.join()
                state.value = task
                task(this)
            } finally {
                if (--pending == 0) state.value = null
            }
        }
    }
}

class SaveTask(
    val share: Boolean,
    val editor: EditorViewModel,
    val type: MergeFlag,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val host = editor.host
        val (image, source) = when (type) {
            MergeFlag.Merge -> editor.mergeHandler.let { pages ->
                if (pages.pictures.isEmpty()) return
                if (pages.outputType.value == PdfOutputType.Pdf) return pages.savePdf(share)
                // A picture that can't be read stops the combining, and its message (PictureBuilder's) shows.
                val combined = try {
                    pages.combinePictures(Logger()) as PixelBitmap
                } catch (e: CancellationException) {
                    throw e
                } catch (e: IllegalStateException) {
                    return host.messages.show(e.message!!)
                }
                combined to pages.pictures.first().file
            }
            MergeFlag.Crop -> (editor.cropState.value as CropSession).let { it.straighten() to it.source }
            MergeFlag.Resize -> (editor.resizeState.value as ResizeSession).let { it.render() to it.sources.first() }
            MergeFlag.Adjust -> (editor.adjustState.value as AdjustSession).let { it.render() to it.dispatcher as SourceImage }
            MergeFlag.Frames -> (editor.framesState.value as FramesSession).let { frames ->
                val source = frames.currentSource() ?: return
                // Save keeps every frame or page; Share sends the one shown, as it is kept.
                if (!share) SavePagesTask(frames, source, host.settingsState.value).run(Logger())
                else MutationCoroutine(editor, frames::currentPicture, frames.fileName(frames.currentIndex()), host)(Logger())
                return
            }
            else -> return
        }
        if (image == null) return
        val settings = host.settingsState.value
        val job = ImageExportContinuation(Logger(), editor, PageSource { image }, settings.format, settings.quality, source)
        val write: suspend ((ByteArray) -> Unit) -> Unit = { sink -> job.export(FileBytesSink { sink(it) }) }
        val name = fileNameWithExtension(source.name, settings.format.extension)
        if (share) host.shareFile(name, settings.format.mimeType, write)
        else editor.showSaveResult(host.saveDocument(name, settings.format.mimeType, write))
    }
}

/**
 * A labelled job of a tool: while it runs it is the runner's state, so the screen shows its text;
 * the callback does the work in the editor's scope.
 */
class TextEditTask(
    val editor: EditorViewModel,
    val callback: ResultCallback,
    val text: String,
    val type: MergeFlag,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val receiver = object : ResultCallbackScope, CoroutineScope by scope {}
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            callback.invoke(receiver, object : ObjectContinuation, Continuation<Any?> by continuation {})
        }
    }
}
