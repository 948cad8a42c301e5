/*
 * What the editor's jobs run through: the page renderer and the background dispatcher, the
 * request that works Resize & convert's result out, the tool that a shared picture goes to, the
 * holder that runs one mutation at a time (Compose's MutatorMutex), and the forms in which the
 * first commit's blocks and collectors are called.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** Renders a page: the tune settings applied with the levels found (or found now for auto fix), on the engine's pool. */
object PageRenderer {
    fun render(bitmap: PixelBitmap, state: PageState, levels: Regions?, pool: TaskRunner): PixelBitmap =
        state.turn(ThemeSentinel.applyImageSettings(bitmap, state, levels ?: if (state.autoFix) ThemeSentinel.computeLevels(bitmap) else null, pool))
}

object WorkDispatchers {
    /** Where pictures are loaded and worked out, off the main thread. */
    @JvmField val background: CoroutineContext = Dispatchers.Default
}

object Ranges {
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

/** Resize & convert as SuspendDispatchBlock's request: its picture, and the source whose date the result keeps. */
typealias RequestModel = ResizeSession
typealias PrimaryValue = PixelBitmap
typealias SecondaryValue = SourceImage

/** Works Resize & convert's result out for [primary] (keeping [secondary]'s date): picture, bytes and size. */
class RequestTask(
    private val primary: PrimaryValue,
    private val secondary: SecondaryValue?,
    private val model: RequestModel,
    completion: Continuation<Any?>?,
    label: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { model.encodeResult(primary, secondary) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** What shares a picture with another app: the share sheet of the activity's encoder. */
typealias ShareTarget = ImageEncoder

/** How a picture is shared: Default, through the share sheet with this app left out. */
enum class ShareOptions { Default }

/** The progress a job reports while it runs. */
typealias ProgressScope = Logger

/** Holds the running mutation's token and the lock that mutations run under, one at a time. */
class MutationHolder {
    val state = AtomicReference<MutationToken?>(null)
    val lock = Mutex()
}

/** A running mutation: the job that a later one cancels. */
class MutationToken(val owner: Job)

class MutationInterruptedException(message: String) : CancellationException(message)

suspend fun Mutex.acquire() = lock()

fun Mutex.release(owner: Any?) = unlock(owner)

/** A frame of the source as SuspendDispatchBlock loads it, with the caller's continuation. */
fun AnimatedSource.load(index: Int, quality: Int, continuation: Continuation<Any?>): Any? =
    suspend { decodeFrame(index, quality) }.startCoroutineUninterceptedOrReturn(continuation)

/** Runs the block and comes back on the caller's dispatcher with its value. */
suspend fun SuspendBlock1.run(): Any? = suspendCoroutine { continuation ->
    val result = invoke(continuation)
    if (result !== COROUTINE_SUSPENDED) continuation.resume(result)
}

/** The continuation a SuspendAction's collector hands on to the call it makes. */
class Resumable(continuation: Continuation<Any?>) : Continuation<Any?> by continuation

/** A text field's link to the keyboard: the view it edits in. */
class InputSession(@JvmField val view: View) {
    fun getInputMethodManager(): InputMethodManager = view.context.getSystemService(InputMethodManager::class.java)!!
}

/** A float kept in Compose state, set through its state. */
class FloatStateOwner(initial: Float) {
    class State(initial: Float) {
        var float by mutableFloatStateOf(initial)
    }

    @JvmField val state = State(initial)
}

/** A value holder that a collector sets (a state, or a produceState scope). */
interface ValueHolder {
    var value: Any?
}
