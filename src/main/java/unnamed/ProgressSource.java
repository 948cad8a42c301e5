/*
 * The job of a running collector, as SharedState's collect frame names it: kotlinx's Job.
 */
package unnamed;

public interface ProgressSource extends kotlinx.coroutines.Job {
}
