/*
 * The number of processors that the coroutine thread pools are sized by (at least two).
 */
package unnamed;

public final class ThreadInfo {
    public static final int value = Math.max(Runtime.getRuntime().availableProcessors(), 2);
}
