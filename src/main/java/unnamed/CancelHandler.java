/*
 * Told of a cancellation: a kotlinx continuation calls it through invokeOnCancellation, and clear
 * lets go of what it holds once it is no longer needed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CancelHandler implements Function1<Throwable, Unit> {
    public abstract void clear();

    public abstract void onCancellation(Throwable cause);

    @Override
    public Unit invoke(Throwable cause) {
        onCancellation(cause);
        return Unit.INSTANCE;
    }
}
