/*
 * Where pictures are resampled when no screen's pool is at hand: DEFAULT runs the work on a
 * shared pool of background threads, one per processor.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class DecodeOptions {
    public static final TaskRunner DEFAULT = new TaskRunner(Executors.newFixedThreadPool(
            Math.max(1, Runtime.getRuntime().availableProcessors()), task -> {
                Thread thread = new Thread(task, "resample");
                thread.setDaemon(true);
                return thread;
            }));

    /** A default size's parts, read by ThemeSentinel.computeDefaultSize: twice baseSize plus sizeOffset. */
    public static float baseSize;
    public static float sizeOffset;

    private DecodeOptions() {
    }
}
