/*
 * Applies each emitted value to a Popup in a way chosen by kind. Kind 0 sends the value's window
 * bounds as the new anchor, and kind 1 stores an IntSize as the content size and repositions. Any
 * other kind runs a Supplier on the thread of the popup's Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;

public final class PopupPositioner implements FlowCollector {
    public final byte kind;
    public final Popup popup;

    public PopupPositioner(Popup tooltip, byte b) {
        this.kind = b;
        this.popup = tooltip;
    }

    @Override
    public final Object emit(Object obj) {
        switch (this.kind) {
            case 0:
                ComposeRect it = ((NodeCoordinator) obj).getBoundsInWindow();
                this.popup.updateAnchor(it);
                return Unit.INSTANCE;
            case 1:
                Popup popup2 = this.popup;
                popup2.setPopupContentSize_fhxjrPA((IntSize) obj);
                popup2.updatePosition();
                return Unit.INSTANCE;
            default:
                Supplier supplier = (Supplier) obj;
                Handler handler = this.popup.getHandler();
                // Run directly on the popup's own thread, otherwise post to it
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    supplier.get();
                } else {
                    Handler handler2 = this.popup.getHandler();
                    // If there is still no handler, the supplier is not run at all.
                    if (handler2 != null) {
                        handler2.post(new ActionRunnable(supplier, (byte) 2));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
