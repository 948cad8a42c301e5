/*
 * Passes the receiver, together with the captured scope, source, flow, dispatcher and state
 * holder, to TapGestureDetector.g and does nothing else.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope

class TapDetectionBlock(
    private val scope: CoroutineScope,
    private val source: PressGestureScope,
    private val flow: Function1Adapter,
    private val dispatcher: Function3Adapter,
    private val stateHolder: Function1Adapter,
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(receiver: AwaitPointerEventScope) {
        TapGestureDetector.g(receiver, scope, source, flow, dispatcher, stateHolder)
    }
}
