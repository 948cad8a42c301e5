/*
 * Kotlin names that the decompiled files give to kotlin and kotlinx types.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The scope a suspending block runs in; context() is its coroutine context. */
typealias CoroutineScopeHandle = CoroutineScope

fun CoroutineScope.context(): CoroutineContext = coroutineContext

/** Any continuation, as the hand-written blocks take it (imported as CoroutineContinuation there). */
typealias AnyContinuation = Continuation<Any?>
