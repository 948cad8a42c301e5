/*
 * Checks that a FontResolver resolver has its z field set: a() throws with the message below when z is null
 * and otherwise returns Unit.INSTANCE. Both kinds run the same check, so kind makes no difference to the
 * outcome.
 */
package unnamed;

import kotlin.Unit;

public final class FontResolutionCheck implements Function0Adapter {
    public final FontResolver resolver;
    public final byte kind;

    public FontResolutionCheck(FontResolver resolver, byte kind) {
        this.kind = kind;
        this.resolver = resolver;
    }

    @Override public final Object a() {
        byte kind = this.kind;
        FontResolver resolver = this.resolver;
        Object u = Unit.INSTANCE;
        switch (kind) {
            case 0 -> {
                if (resolver.z == null) {
                    String m = "Font resolution state is not set.";
                    throw InlineHelpers.newException(m);
                }
                return u;
            }
            default -> {
                if (resolver.z == null) {
                    String m = "Font resolution state is not set.";
                    throw InlineHelpers.newException(m);
                }
                return u;
            }
        }
    }
}
