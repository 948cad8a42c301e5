/*
 * The scope a FlowEmitCoroutine hands its target: a coroutine scope whose value is the owner's
 * state, so that the target sets what the state shows while it runs (Compose's produceState).
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

typealias ScopeOwner = MutableState<Any?>

class ScopeHolder(state: ScopeOwner, override val coroutineContext: CoroutineContext) :
    CoroutineScope, ValueHolder, MutableState<Any?> by state
