/*
 * The frames tool: opens the frames or pages of an animated picture, video or PDF, shows the
 * selected one, and steps through them while playing.
 */
package unnamed

import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.launch

class Counter(@JvmField val context: EditorViewModel, @JvmField val request: SourceImage) {
    /** Set when the editor drops this session, so a late load is not shown. */
    @JvmField var cancelled = false
    @JvmField val preview = newState<PreviewImage?>(null)
    @JvmField val error = newState<String?>(null)
    /** True until the frames or pages are open or can't be. */
    @JvmField val loading = newState(true)
    val source: SourceImage get() = request
    val owner: EditorViewModel get() = context
    val closed: Boolean get() = cancelled
    @JvmField val selectedIndex = newState(0)
    /** The frame asked for: the browser loads and shows it. */
    @JvmField val frameIndex = newState(0)
    @JvmField val playing = newState(false)
    /** The dots per inch that saved PDF pages are drawn at. */
    @JvmField val resolution = SnapshotMutableStateImpl(150)
    /** The open frames or pages (MultiStepCoroutine's body 4 sets them under this name). */
    val frames = newState<AnimatedSource?>(null)
    private var player: Job? = null

    /** Shows each frame asked for, until the editor drops this session. */
    private val loader: Job

    init {
        context.scope.launch { ThumbnailJob(this@Counter, 0)(this) }
        loader = context.scope.launch { snapshotFlow { frameIndex.value }.collect { show(it) } }
    }

    /** Opens the frames or pages of the request (MultiStepCoroutine's body 4) and shows the first. */
    suspend fun runPrimaryJob() {
        (MultiStepCoroutine(this, null, 4) as suspend (Any?) -> Any?)(null)
        if (frames.value != null) show(0)
    }

    /** Plays: steps through the frames while playing. */
    suspend fun runSecondaryJob() = run()

    /** The frame or page shown, which SuspendDispatchBlock loads for a saved picture. */
    fun position(): Int = currentIndex()

    /** The longest side a frame of [source] is loaded at for a picture of its own: the saved size. */
    fun argumentFor(source: AnimatedSource): Int = renderSize(source)

    /** The shown frame at its saved size, as a picture. */
    suspend fun currentPicture(): PixelBitmap = SuspendDispatchBlock(this, null, 2).run() as PixelBitmap

    fun currentSource(): AnimatedSource? = frames.value

    fun currentIndex(): Int = selectedIndex.value

    /** PDF pages are saved as pages at a chosen resolution, other frames as they are. */
    fun isSavingPages(): Boolean = frames.value?.metadata == AnimationFormat.Pdf
    fun hasPages(): Boolean = isSavingPages()

    /** The editor that SavePagesTask saves through. */
    val lastAttachedHandle: EditorViewModel get() = context

    /** The longest side saved frames are drawn at: their own, or a page's at the chosen resolution. */
    fun renderSize(pages: AnimatedSource): Int = maxOf(pages.width, pages.height).let { if (hasPages()) (it * resolution.value / 72.0).roundToInt() else it }

    /** Saved file [index]'s name, without extension: the source's name and the 1-based number. */
    fun fileName(index: Int): String = request.name.substringBeforeLast('.') + "-" + (index + 1)

    /** Shows frame [index] of the open source. */
    suspend fun show(index: Int) {
        val opened = frames.value ?: return
        val frame = loadThumbnail(this, opened, index)
        if (!cancelled) {
            selectedIndex.value = index
            preview.value = frame
        }
    }

    fun setRunning(running: Boolean) {
        playing.value = running
        player?.cancel()
        if (cancelled) loader.cancel()
        player = if (!running) null else context.scope.launch { ThumbnailJob(this@Counter, 1)(this) }
    }

    fun isPlaying(): Boolean = playing.value
    fun currentFrame(): Int = selectedIndex.value
    fun frames(): AnimatedSource? = frames.value

    /** Steps to the next frame, and on from the last to the first, while playing (BackgroundTask's kind 1). */
    suspend fun run() = BackgroundTask(frames.value, this, 1)(null)
}

typealias FramesSession = Counter
