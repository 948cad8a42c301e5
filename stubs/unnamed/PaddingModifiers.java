/*
 * Stand-in: padding modifiers under other names; they are kept as elements and not measured.
 */
package unnamed;

public final class PaddingModifiers {
    public static or0 padding(Modifier modifier, ContentPadding padding) {
        return lr0.a.c(modifier).c(new or0("padding", padding));
    }

    public static or0 paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return Paddings.symmetric(modifier, horizontal, vertical, 0);
    }

    public static or0 paddingSymmetricDefault(Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.symmetric(modifier, horizontal, vertical, defaults);
    }
}
