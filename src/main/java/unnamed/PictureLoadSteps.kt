/*
 * What PictureLoadCoroutine's steps call: the editor as its AppState, the Resize & convert session
 * as the loader whose picture it saves, the encoder's decode, date, save and store steps in the
 * form its state machine calls them (with its own frame as the continuation), and the reads of
 * snapshotFlow's block (mode 1) with the channel that tells of a change.
 */
package unnamed

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

typealias AppState = EditorViewModel
typealias OutputFormat = ImageFormat
typealias Collector = FlowCollector<Any?>
typealias UpdateChannel = Channel<Any?>

object Formatter {
    /** [name] with its extension replaced by [extension]. */
    @JvmStatic fun fileName(name: String, extension: String): String = fileNameWithExtension(name, extension)

    /** The pieces of a string template joined (the PDF options' hint naming the save format). */
    @JvmStatic fun concat(vararg parts: String): String = Strings.concat(*parts)

    /** A channel keeping the latest of [capacity] values, dropping the oldest ([overflow] 6: the last two flags). */
    @JvmStatic fun newChannel(capacity: Int, overflow: Int, onUndelivered: ((Any?) -> Unit)?): UpdateChannel =
        Channel(capacity, if (overflow and 2 != 0) BufferOverflow.DROP_OLDEST else BufferOverflow.SUSPEND, onUndelivered)

    /** Ends a drawing transform: the draw context's canvas and size as they were before it. */
    @JvmStatic fun restoreLayer(layer: OffscreenBuffer, size: Long) {
        layer.getDrawTarget().restore()
        layer.setSize(size)
    }
}

object Lists {
    @JvmStatic fun <T> of(item: T): List<T> = listOf(item)
}

object Strings {
    @JvmStatic fun concat(vararg parts: String): String = parts.joinToString("")
}

/** The editor that the Resize & convert session saves through. */
val ResizeSession.state: AppState get() = editor

/** A picture's display name. */
fun SourceImage.name(): String = name

/** The picture loaded for Resize & convert, which the save reuses instead of decoding again. */
val ResizeSession.cachedBitmap: PixelBitmap? get() = picture.value

fun ResizeSession.format(): ImageFormat = format.value

/** SaveImageTask's loader: the editor it saves through, and the result for a picture with its bytes. */
val ResizeSession.owner: EditorViewModel get() = editor

suspend fun ResizeSession.export(image: PixelBitmap): Triple<PixelBitmap, ByteArray, SizeInfo> = encodeResult(image, null)!!

val Triple<PixelBitmap, ByteArray, SizeInfo>.bytes: ByteArray get() = second

/** The source's picture, decoded within the default limits. */
suspend fun ImageEncoder.renderImage(source: SourceImage): PixelBitmap = loadPixels(source)

/** JPEG [bytes] with [source]'s capture date kept in them. */
suspend fun ImageEncoder.processJpeg(source: SourceImage, bytes: ByteArray): ByteArray = embedSourceData(source, bytes)

/** Hands [value] to whoever reads the box. */
fun ComposeState.deliver(value: Any?) {
    element = value
}

/** The result's bytes and what they come to, for [pixels] (no date kept yet). */
fun ResizeSession.encode(pixels: PixelBitmap, continuation: Continuation<Any?>): Any? =
    suspend { encodeResult(pixels, null)!!.let { it.second to it.third } }.startCoroutineUninterceptedOrReturn(continuation)

/** The picture's pixels within the default limits ([defaults] 6: both left out). */
fun ImageEncoder.Companion.decodeWithDefaults(encoder: ImageEncoder, image: RasterImage, continuation: Continuation<Any?>, defaults: Int): Any? =
    suspend { encoder.loadPixels(image) }.startCoroutineUninterceptedOrReturn(continuation)

/** JPEG [bytes] with [picture]'s capture date kept in them. */
fun ImageEncoder.recompress(picture: SourceImage, bytes: ByteArray, continuation: Continuation<Any?>): Any? =
    suspend { embedSourceData(picture, bytes) }.startCoroutineUninterceptedOrReturn(continuation)

/** Saves what [task] writes into a file the user picks, then tells how it went. */
fun ImageEncoder.save(fileName: String, mimeType: String, task: DocumentScanTask, continuation: Continuation<Any?>): Any? =
    suspend {
        val result = saveDocument(fileName, mimeType) { sink -> (task as suspend FileBytesSink.() -> Any?)(FileBytesSink { sink(it) }) }
        if (result == ExportResult.Saved) messages.show("Saved.") else if (result == ExportResult.Failed) messages.show("The file could not be saved.")
    }.startCoroutineUninterceptedOrReturn(continuation)

/** Keeps [pixels] as a work file named [name] and gives it as a picture for the PDF pages list. */
fun ImageEncoder.store(pixels: PixelBitmap, name: String, continuation: Continuation<Any?>): Any? =
    suspend { CropItem(0, save(pixels, name)) }.startCoroutineUninterceptedOrReturn(continuation)

/** Keeps [pixels] as a work file named [name]: the picture that points at it. */
suspend fun ImageEncoder.save(pixels: PixelBitmap, name: String): RasterImage {
    val png = pixels.hasTransparency()
    val file = writeWorkCopy(PageItem("", name, null), encode(pixels))
    return PageItem(android.net.Uri.fromFile(file).toString(), name, if (png) "image/png" else "image/jpeg")
}

val ImageEncoder.notices: MutableSharedFlow<String> get() = messages

fun MutableSharedFlow<String>.post(message: String) = show(message)

fun Collector.emit(value: Any?, continuation: Continuation<Any?>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation)

fun UpdateChannel.receive(continuation: Continuation<Any?>): Any? =
    suspend { receive() }.startCoroutineUninterceptedOrReturn(continuation)

/** The state objects that snapshotFlow's block read last time; observer is its ApplyObserver. */
class ReadTracker(kind: Int, flag: Boolean) {
    @JvmField var observer: Any? = null
    val reads: MutableSet<Any> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** The block's value, read in a snapshot that records each state it reads; a change to one of them is sent to [channel]. */
    fun read(channel: UpdateChannel, block: () -> Any?): Any? {
        (observer as ApplyObserver?)?.watch(this, channel)
        reads.clear()
        val snapshot = Snapshot.takeSnapshot { reads.add(it) }
        try {
            return snapshot.enter(block)
        } finally {
            snapshot.dispose()
        }
    }
}

/** Sends to the channel each time applied changes touch a state that the tracker's block read. */
class ApplyObserver : ObserverHandle {
    private var handle: ObserverHandle? = null

    fun watch(tracker: ReadTracker, channel: UpdateChannel) {
        if (handle == null) handle = Snapshot.registerApplyObserver { changed, _ -> if (changed.any { it in tracker.reads }) channel.trySend(Unit) }
    }

    override fun dispose() {
        handle?.dispose()
        handle = null
    }
}

/** No more changes are sent to [channel]. */
fun ObserverHandle.unregister(channel: UpdateChannel) {
    channel.close()
}
