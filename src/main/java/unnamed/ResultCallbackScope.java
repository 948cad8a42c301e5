/*
 * The scope a ResultCallback runs in: kotlinx's CoroutineScope under its shrunk name.
 */
package unnamed;

public interface ResultCallbackScope extends kotlinx.coroutines.CoroutineScope {
}
