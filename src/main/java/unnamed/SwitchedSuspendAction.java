/*
 * Runs one of five actions on the stored target, chosen by kind, as a suspendable call. It returns
 * the suspension marker when the target's call suspends, and the unit result otherwise.
 */
package unnamed;

import android.os.Build;
import kotlin.Unit;

public final class SwitchedSuspendAction implements SuspendAction {
    public final byte kind;
    public final Object target;

    public SwitchedSuspendAction(Object object, byte b) {
        this.kind = b;
        this.target = object;
    }

    @Override
    public final Object invoke(Object p0, Resumable p1) {
        Object suspended = CoroutineStatus.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                Object result = ((PageController) target).refresh(p1);
                // Only kinds 0 and 2 use the continuation p1; any result other than the marker is
                // replaced by unit.
                return result == suspended ? result : unit;
            }
            case 1: {
                InputSession session = (InputSession) target;
                // startStylusHandwriting exists from API level 34, so on older devices this branch
                // does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.getInputMethodManager().startStylusHandwriting(session.view);
                }
                return unit;
            }
            case 2: {
                Object result = ((Counter) target).run(p1);
                return result == suspended ? result : unit;
            }
            case 3: {
                // Kind 3 needs p0 to be a Number, while kind 4 and any other kind store p0 as it
                // is.
                float value = ((Number) p0).floatValue();
                ((FloatStateOwner) target).state.setFloat(value);
                return unit;
            }
            default:
                ((ValueHolder) target).setValue(p0);
                return unit;
        }
    }
}
