/*
 * Shrunk name of kotlinx.coroutines' Flow: a cold stream of values, collected by a FlowCollector.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface ValueStream<T> extends Flow<T> {
}
