/*
 * The scope a ResultCallback runs in: kotlinx's CoroutineScope under its shrunk name.
 */
package unnamed;

public interface bp1 extends kotlinx.coroutines.CoroutineScope {
}
