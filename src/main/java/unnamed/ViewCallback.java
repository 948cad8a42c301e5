/*
 * Runs one of two actions on a ComposeAccessibilityDelegate owner, chosen by kind. Kind 0 forwards an AccessibilityEvent to
 * the parent of owner.h; any other kind passes a ScrollObservationScope to the snapshot observer of owner.h.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import kotlin.Unit;

public final class ViewCallback implements Function1Adapter {
    public final byte kind;
    public final ComposeAccessibilityDelegate owner;

    public ViewCallback(ComposeAccessibilityDelegate owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object i(Object value) {
        ComposeAccessibilityDelegate owner = this.owner;
        switch (this.kind) {
            case 0: {
                AccessibilityEvent event = (AccessibilityEvent) value;
                View view = owner.h;
                // getParent() is called without a null check, so owner.h must have a parent. The
                // boolean result is returned boxed.
                return view.getParent().requestSendAccessibilityEvent(view, event);
            }
            default: {
                ScrollObservationScope kdParam = (ScrollObservationScope) value;
                // A ScrollObservationScope is passed on only while its own f collection contains it.
                if (kdParam.f.contains(kdParam)) {
                    OwnerSnapshotObserver snapshotObserver = owner.h.getSnapshotObserver();
                    ViewCallback kdClass = owner.Q;
                    ScrollEventOrRegexFindLambda kdParam2 = new ScrollEventOrRegexFindLambda(kdParam, owner, (byte) 1);
                    snapshotObserver.a.c(kdParam, kdClass, kdParam2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
