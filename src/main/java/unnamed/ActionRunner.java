/*
 * Performs one of five fixed actions on a stored handle, chosen by the action byte given at
 * construction. The value passed to invoke plays a different part in each case: a PlacementContext to
 * place into, an error to deliver, or a transform matrix. Every case returns the shared unit
 * value.
 */
package unnamed;

import androidx.compose.ui.graphics.Matrix;
import java.util.ArrayList;
import kotlin.Unit;

public final class ActionRunner implements Callback {
    public final byte action;
    public final Object handle;

    public ActionRunner(Object handle, byte action) {
        this.action = action;
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object value) {
        byte action = this.action;
        Unit unit = Unit.INSTANCE;
        Object handle = this.handle;
        switch (action) {
            case 0:
                // Action 0 places the single handle item at the scope's origin.
                PlacementContext.placeAt((PlacementContext) value, (MeasuredItem) handle, 0, 0);
                return unit;
            case 1:
                PlacementContext scope = (PlacementContext) value;
                ArrayList<MeasuredItem> changes = (ArrayList) handle;
                // size holds the last index, so an empty list gives -1 and skips the loop;
                // otherwise every item from 0 to the last is placed at the origin in order.
                int size = changes.size() - 1;
                if (size >= 0) {
                    int i = 0;
                    while (true) {
                        PlacementContext.placeAt(scope, changes.get(i), 0, 0);
                        if (i != size) {
                            i++;
                        } else {
                            break;
                        }
                    }
                }
                return unit;
            case 2:
                Lease lease = (Lease) handle;
                lease.cancel();
                return unit;
            case 3:
                Throwable error = (Throwable) value;
                ContinuationHolder holder = (ContinuationHolder) handle;
                // A waiting continuation is failed with the incoming error and then cleared, so a
                // second call with the same holder finds null and does nothing.
                WaitingContinuation continuation = holder.pendingContinuation;
                if (continuation != null) {
                    continuation.fail(error);
                }
                holder.pendingContinuation = null;
                return unit;
            default:
                float[] values = ((Matrix) value).getValues();
                NodeHandle node = (NodeHandle) handle;
                // Detached nodes are skipped, so the transform is applied only through the owner
                // of a node that is still attached.
                if (node.isAttached()) {
                    NodeOwners.ownerOf(node).applyTransform(node, values);
                }
                return unit;
        }
    }
}
