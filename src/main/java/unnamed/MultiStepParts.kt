/*
 * What MultiStepCoroutine's bodies call, in the form its state machine calls them (its own frame as
 * the continuation): the tune page's snapshot of its state (body 0), the crop tool's and the Resize
 * & convert tool's picture loads (bodies 1 and 8), the frames tool's opening (body 4), a scoped
 * block, a session's events handed to their target with the refs that carry values between them
 * (bodies 2 and 13), and the frame clock that body 7 waits on.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer

object SnapshotFlows {
    fun <T> snapshotFlow(read: () -> T): Flow<T> = androidx.compose.runtime.snapshotFlow(read)
}

object CoroutineHelpers {
    /** The flow with a buffer of [capacity] (-1: conflated, only the latest value waits). */
    fun buffer(flow: Flow<Any?>, capacity: Int): CollectableFlow = CollectableFlow(flow.buffer(capacity))

    fun frameClock(context: CoroutineContext): MonotonicFrameClock = frameClockOf(context)
}

/** Reads the page state that the tune page shows, for the snapshot flow of body 0. */
class ControllerReader(private val controller: PageController?, val kind: Int) : () -> PageState {
    override fun invoke(): PageState = controller!!.getState()
}

/** Shows the page again for each page state (SwitchedSuspendAction's kind 0). */
typealias ControllerCollector = SwitchedSuspendAction

fun MonotonicFrameClock.withFrameNanos(onFrame: (Long) -> Any?, continuation: Continuation<Any?>): Any? =
    suspend { withFrameNanos(onFrame) }.startCoroutineUninterceptedOrReturn(continuation)

object Scopes {
    /** ScopeSupport.coroutineScope for the bodies' blocks, typed as Any there. */
    @Suppress("UNCHECKED_CAST")
    fun coroutineScope(block: Any, continuation: Continuation<Any?>): Any? =
        ScopeSupport.coroutineScope(block as suspend (CoroutineScope) -> Any?, continuation)
}

object TaskRunners {
    /** Runs [block] (on [context] when one is given) and hands its value back. */
    fun run(block: SuspendBlock1?, context: CoroutineContext?, continuation: Continuation<Any?>): Any? =
        suspend { if (context == null) block!!.run() else kotlinx.coroutines.withContext(context) { block!!.run() } }
            .startCoroutineUninterceptedOrReturn(continuation)
}

/** Where bodies 2 and 13 read events from. */
interface EventSession {
    val events: Flow<Any?>
}

/** What a session's events go to, each with the refs that carry values from one event to the next. */
interface EventTarget {
    val session: EventSession

    fun onEvent(refs: Array<Ref.ObjectRef<Any?>>, event: Any?)
}

class RefCollector(first: Ref.ObjectRef<Any?>, second: Ref.ObjectRef<Any?>, third: Ref.ObjectRef<Any?>, private val target: EventTarget, val kind: Int) : FlowCollector<Any?> {
    private val refs = arrayOf(first, second, third)

    override suspend fun emit(value: Any?) = target.onEvent(refs, value)
}

class StateCollector(latest: Ref.ObjectRef<Any?>, private val target: EventTarget, val kind: Int) : FlowCollector<Any?> {
    private val refs = arrayOf(latest)

    override suspend fun emit(value: Any?) = target.onEvent(refs, value)
}

object EventStream {
    fun collect(events: Flow<Any?>, collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? = CollectableFlow(events).collect(collector, continuation)
}

/** Body 6's subject: the block that it runs in a scope of its own. */
interface ScopedWork {
    val store: suspend (CoroutineScope) -> Any?
}

/** Runs the block in the body's scope; its value is the body's. */
class ScopedTask(private val store: suspend (CoroutineScope) -> Any?, completion: Continuation<Any?>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = store(scope)
}

/** Body 12's subject: work that it starts and waits for. */
interface Processable {
    fun process(continuation: Continuation<Any?>): Any?
}

typealias DecodedPicture = PixelBitmap
typealias PictureSource = SourceImage

/** What the tools load pictures through. */
val EditorViewModel.loader: ImageEncoder get() = host

fun ImageEncoder.decode(image: RasterImage, maxPixels: Long, maxDimension: Int, continuation: Continuation<Any?>): Any? =
    suspend { decode(image, maxPixels, maxDimension) }.startCoroutineUninterceptedOrReturn(continuation)

fun ImageEncoder.preview(picture: PixelBitmap?): PreviewImage? = picture?.let { toBitmap(it) }

/** The picture with the default size limits. */
fun ImageEncoder.Companion.loadDefault(loader: ImageEncoder, source: SourceImage?, continuation: Continuation<Any?>, defaults: Int): Any? =
    suspend { loader.loadPixels(source!!) }.startCoroutineUninterceptedOrReturn(continuation)

fun PictureManager.openFrames(request: Dispatcher, continuation: Continuation<Any?>): Any? =
    suspend { openFrames(request) }.startCoroutineUninterceptedOrReturn(continuation)

/** The options, as a store holding them. */
val ImageEncoder.settingsStore: ImageEncoder get() = this
val ImageEncoder.state: StateFlow<Settings> get() = settingsState

fun <T> StateFlow<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** Whether a picture's page edges are found as soon as it opens. */
val Settings.autoRender: Boolean get() = autoDetect

fun Lists.first(list: List<*>): Any? = list.first()

/** What PreparePageLambda puts in place of a page: the picture that [load] makes. */
fun interface PageFetcher {
    suspend fun load(): PixelBitmap
}

/** The PDF pages list, its pages and the editor whose scope its jobs run on. */
val EditorViewModel.pages: PdfDocumentBuilder get() = mergeHandler
val PdfDocumentBuilder.entries: List<CropItem> get() = pictures
val PdfDocumentBuilder.owner: EditorViewModel get() = document

/** Shows the PDF pages list again, now that a page of it has changed. */
fun EditorViewModel.notifyChanged() = pushTool(MergePolicy.Merge)

fun Logger.report(message: String) = setMessage(message)
