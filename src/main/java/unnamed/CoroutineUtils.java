/*
 * kotlin.Result helpers for hand-written coroutine steps: a success is the value itself, a failure
 * wraps its exception, and throwOnFailure (or checkResult) rethrows it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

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

    /**
     * kotlinx's withTimeoutOrNull in the form compiled callers call it, ResumeContinuation being its
     * frame: block's value, or null when it has not ended after timeMillis.
     */
    public static Object resumeWith(long timeMillis, Function2 block, Continuation continuation) {
        ResumeContinuation frame;
        if (continuation instanceof ResumeContinuation && (((ResumeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumeContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeContinuation(continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            return TimeoutKt.withTimeoutOrNull(timeMillis, block, frame);
        }
        throwOnFailure(frame.resumeResult);
        return frame.resumeResult;
    }
}
