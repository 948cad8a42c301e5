/*
 * Starts a block in a child scope at once, on the caller's thread, and returns its value, or
 * COROUTINE_SUSPENDED when it suspends (kotlinx's startUndispatchedOrReturn; without alwaysThrow a
 * timeout of this very scope is answered instead of thrown).
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public final class CoroutineStarts {
    public static Object startInScope(ScopedCoroutine coroutine, boolean alwaysThrow, Object receiver, Function2 block) {
        return alwaysThrow
                ? UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block)
                : UndispatchedKt.startUndispatchedOrReturnIgnoreTimeout(coroutine, receiver, block);
    }
}
