/*
 * Stand-in: padding modifiers under other names; PaddingAndTagModifiers makes them.
 */
package unnamed;

public final class Paddings {
    /** Horizontal and vertical padding (bit 0 of defaults: no horizontal padding). */
    public static ModifierChain symmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return PaddingAndTagModifiers.padding(modifier, horizontal, vertical, defaults & 1);
    }

    public static ModifierChain all(Modifier modifier, float padding) {
        return PaddingAndTagModifiers.padding(modifier, padding);
    }
}
