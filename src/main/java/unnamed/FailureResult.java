/*
 * The outcome of a step that failed: the exception it threw, in place of its value.
 */
package unnamed;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
