/*
 * A suspending receiver of values (kotlinx's FlowCollector): emit hands one value on.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface SuspendAction extends FlowCollector<Object> {
}
