/*
 * A scope's coroutine context, as the coroutine bodies ask for it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.context(): CoroutineContext = coroutineContext

