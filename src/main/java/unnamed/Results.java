/*
 * kotlin.Result as a plain value: a failure is a Result.Failure object, a success the value itself.
 * throwOnFailure rethrows a failure's exception. ResultUtils and CoroutineUtils point here.
 */
package unnamed;

import kotlin.ResultKt;

public final class Results {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
