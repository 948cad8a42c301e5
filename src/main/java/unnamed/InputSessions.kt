/*
 * A text input session on an Android view, as ViewSuspendLambda opens it: the session (a
 * SessionRequest held by its InputSessionOwner until the caller is cancelled) makes the view's
 * InputConnection through its handler, a SessionHolder publishes the running session, and a
 * SessionObserver, while InputFlags.enabled, restarts the input method on the view (AxisPair)
 * each time the holder's session changes.
 */
package unnamed

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

fun interface InputHandler {
    fun createInputConnection(info: EditorInfo): InputConnection?
}

/** The handler as the session calls it. */
class InputHandlerAdapter(private val handler: InputHandler) : InputHandler by handler

/** The view's input method manager. */
class AxisPair(val view: View) {
    fun restartInput() {
        view.context.getSystemService(InputMethodManager::class.java)?.restartInput(view)
    }
}

class TextInputSession(val view: View, val handler: InputHandlerAdapter, val pair: AxisPair) : SessionRequest() {
    fun createInputConnection(info: EditorInfo): InputConnection? = handler.createInputConnection(info)
}

class SessionHolder {
    var current: TextInputSession? by mutableStateOf(null)
}

object InputFlags {
    @JvmField
    var enabled = false
}

class InputSessionOwner(val view: View) : PlatformView() {
    /** startInputSession in continuation-passing form: holds session until the caller is cancelled. */
    fun startSession(session: TextInputSession, continuation: Continuation<Any?>): Any? =
        suspend { startInputSession(session) }.startCoroutineUninterceptedOrReturn(continuation)
}

class SessionObserver(
    private val holder: SessionHolder,
    private val pair: AxisPair,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { holder.current }.collect { if (it != null) pair.restartInput() }
    }
}
