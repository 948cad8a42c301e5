/*
 * Callback that passes the value from the source's a() to the target's c. All three modes do the
 * same thing, so the mode only tells instances apart and the result is always the unit value.
 */
package unnamed;

import kotlin.Unit;

public final class ClipboardAction implements Function1Adapter {
    public final byte mode;
    public final ClipboardValueSource source;

    public ClipboardAction(ClipboardValueSource source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object i(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        ClipboardValueSource source = this.source;
        ClipboardValueSink target = (ClipboardValueSink) obj;
        switch (this.mode) {
            case 0:
                target.c(source.a());
                return unit;
            case 1:
                target.c(source.a());
                return unit;
            default:
                target.c(source.a());
                return unit;
        }
    }
}
