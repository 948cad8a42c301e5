/*
 * Stand-in: the state of a task that failed, with its cause.
 */
package unnamed;

public final class FailedResult {
    public final Throwable cause;

    public FailedResult(Throwable cause) {
        this.cause = cause;
    }
}
