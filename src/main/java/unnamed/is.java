/*
 * Shrunk name of kotlin's coroutine intrinsics: the marker a suspending call returns when it
 * suspends.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class is {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private is() {
    }
}
