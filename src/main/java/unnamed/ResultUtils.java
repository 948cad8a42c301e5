/*
 * Rethrows the exception of a failed kotlin.Result (see Results).
 */
package unnamed;

public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        Results.throwOnFailure(result);
    }
}
