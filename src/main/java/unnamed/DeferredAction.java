/*
 * Runs one of sixteen small deferred actions, picked by kind, on the single captured target, and
 * returns the result through Supplier.invoke. Whoever builds an instance must pair the kind with a
 * target of the matching type, since invoke casts without checking and a mismatch throws
 * ClassCastException. Cases that compute something return that object. Cases that only cause
 * effects return Unit.INSTANCE or Boolean.TRUE.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.Shader;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;

public final class DeferredAction implements Supplier {
    /**
     * Any value above 14 runs the default case, which resets the transform.
     */
    public final byte kind;
    public final Object target;

    public DeferredAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final PackedOffset value = (PackedOffset)((State)this.target).getValue();
                final long packed = value.packedValue;
                return value;
            }
            case 1: {
                return (ViewParent)this.target;
            }
            case 13: {
                final ToggleNode toggle = (ToggleNode)this.target;
                // Passes the opposite of checked to onToggle. checked itself is not changed here.
                toggle.onToggle.invoke(toggle.checked ^ true);
                return Unit.INSTANCE;
            }
        }
        // Kinds whose cases wait in DeferredAction.2.java do nothing.
        return Unit.INSTANCE;
    }
}
