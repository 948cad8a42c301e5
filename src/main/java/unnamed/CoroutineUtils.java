/*
 * kotlin.Result helpers for hand-written coroutine steps: a success is the value itself, a failure
 * wraps its exception, and throwOnFailure (or checkResult) rethrows it.
 */
package unnamed;

import kotlin.ResultKt;

public final class CoroutineUtils {
    public static void throwOnFailure(Object result) {
        Results.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        Results.throwOnFailure(result);
    }

    public static Object success(Object value) {
        return value;
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The document at uri, opened page by page (ByteWriter.openDocument). */
    public static AnimatedSource createFileSource(android.content.Context context, android.net.Uri uri, java.io.File workDir)
            throws java.io.IOException {
        return ByteWriter.openDocument(context, uri, workDir);
    }
}
