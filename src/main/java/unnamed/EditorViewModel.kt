/*
 * Holds the editor's per-tool session states and a list of visited tools. It opens sessions from
 * chosen images, undoes back through tools and exports encoded images. applyEdit stores a session
 * in its state and pushes the tool, while undo pops the tool and clears that tool's state only
 * when no other entry of it remains. Text edits go through historyManager, and saves are launched
 * on scope.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EditorViewModel(val host: ImageEncoder, val scope: CoroutineScope) {
    val activity: ImageEncoder get() = host
    /** What makes shown pictures from pixels. */
    @JvmField val renderer = host
    /** What loads, renders and exports pictures. */
    val engine: ImageEncoder get() = host
    val historyManager: EditRunner = EditRunner(0).also {
        it.host = host
        it.scope = scope
        it.state = newState(null)
    }
    val mergeHandler: MergeSession = MergeSession(this)
    /** The encoder and the PDF pages list as PictureLoadCoroutine reaches them. */
    val encoder: ImageEncoder get() = host
    val pdfList: MergeSession get() = mergeHandler
    val cropState: ObservableState<Any?> = newState(null)
    val resizeState: ObservableState<Any?> = newState(null)
    val adjustState: ObservableState<Any?> = newState(null)
    val framesState: ObservableState<Any?> = newState(null)
    /**
     * Starts with Home, which undo never removes because it keeps at least one entry.
     */
    val toolHistory: SnapshotStateList<MergePolicy> = SnapshotStateList<MergePolicy>().also {
        it.addAll(arrayOf(MergePolicy.Home).asList())
    }
    val pendingState: ObservableState<Any?> = newState(null)

    fun undo(): Boolean {
        if (toolHistory.size <= 1) return false
        val last = toolHistory.removeAt(toolHistory.size - 1)
        if (last !in toolHistory) when (last.ordinal) {
            2 -> cropState.value = null
            3 -> resizeState.value = null
            4 -> adjustState.value = null
            5 -> {
                // A live frames session is cancelled, stopped, its current source closed and its
                // preview cleared before the state is dropped, the same teardown applyEdit runs
                // before replacing it.
                val frames = framesState.value as FramesSession?
                if (frames != null) {
                    frames.cancelled = true
                    frames.setRunning(false)
                    frames.currentSource()?.close()
                    frames.preview.value = null
                }
                framesState.value = null
            }
            else -> {}
        }
        return true
    }

    suspend fun export(image: RenderedImage, format: ImageFormat, quality: Int, source: SourceImage?): Serializable {
        val bytes = host.encodeBitmap(image, format, quality)
        // Encoded bytes are returned as they are unless the format is Jpeg, a source is given and
        // the keepSourceData preference is on.
        if (format != ImageFormat.Jpeg || source == null || !host.settingsState.value.keepDate) {
            return bytes
        }
        return host.embedSourceData(source, bytes)
    }

    /** [export] under the names ImageExportContinuation gives its format, quality and source. */
    suspend fun compressImage(bitmap: RenderedImage, renderOptions: ImageFormat, pageIndex: Int, compression: OutputConfig): ByteArray =
        export(bitmap, renderOptions, pageIndex, compression) as ByteArray

    /** Shares the written [files] with another app through the [target]'s share sheet. */
    suspend fun share(target: ShareTarget, files: List<File>, options: ShareOptions) {
        for (file in files) target.shareWritten(file)
    }

    fun pushTool(tool: MergePolicy) {
        val existing = toolHistory.indexOf(tool)
        // Index 0 is never removed, so pushing Crop onto [Home, Crop, Resize] gives [Home, Resize,
        // Crop], while pushing Home appends a second Home.
        if (existing > 0) toolHistory.removeAt(existing)
        toolHistory.add(tool)
    }

    fun applyText(type: MergeFlag, text: String, callback: ResultCallback) {
        historyManager.submit(TextEditTask(this, callback, text, type, null))
    }

    fun applyEdit(type: MergeFlag, list: List<SourceImage>, listener: PageArchive) {
        // An empty selection opens nothing and pushes no tool, and single-image tools use only the
        // first image.
        if (list.isEmpty()) return
        when (type.ordinal) {
            0 -> {
                mergeHandler.open(list)
                pushTool(MergePolicy.Merge)
            }
            1 -> {
                cropState.value = CropSession(this, list.first(), listener)
                pushTool(MergePolicy.Crop)
            }
            2 -> {
                resizeState.value = ResizeSession(this, list)
                pushTool(MergePolicy.Resize)
            }
            3 -> {
                adjustState.value = AdjustSession(this, list.first(), listener)
                pushTool(MergePolicy.Adjust)
            }
            4 -> {
                val frames = framesState.value as FramesSession?
                if (frames != null) {
                    frames.cancelled = true
                    frames.setRunning(false)
                    frames.currentSource()?.close()
                    frames.preview.value = null
                }
                framesState.value = FramesSession(this, list.first())
                pushTool(MergePolicy.Frames)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun launchEdit(type: MergeFlag, flag: Boolean) {
        scope.launch(block = SaveTask(flag, this, type, null))
    }

    fun showSaveResult(result: SaveResult) {
        // Ordinal 1 shows no message.
        when (result.ordinal) {
            0 -> host.messages.tryEmit("Saved.")
            1 -> {}
            2 -> host.messages.tryEmit("The file could not be saved.")
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
