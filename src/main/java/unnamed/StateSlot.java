/*
 * A collector's place in a shared flow (kotlinx's AbstractSharedFlowSlot), as SharedState's
 * collect frame names it.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public abstract class StateSlot extends AbstractSharedFlowSlot<SharedFlowImpl<?>> {
}
