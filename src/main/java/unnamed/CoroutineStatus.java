/*
 * The marker a suspending call returns when it suspends: kotlin's COROUTINE_SUSPENDED.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineStatus {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
