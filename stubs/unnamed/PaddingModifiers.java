/*
 * Stand-in: padding modifiers under other names; PaddingAndTagModifiers makes them.
 */
package unnamed;

public final class PaddingModifiers {
    /**
     * Negative padding passes through here, where Compose's padding rejects it.
     */
    public static ModifierChain padding(Modifier modifier, ContentPadding padding) {
        return PaddingAndTagModifiers.padding(modifier, padding.start, padding.top, padding.end, padding.bottom, 0);
    }

    public static ModifierChain paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return PaddingAndTagModifiers.padding(modifier, horizontal, vertical);
    }

    public static ModifierChain paddingSymmetricDefault(Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.symmetric(modifier, horizontal, vertical, defaults);
    }
}
