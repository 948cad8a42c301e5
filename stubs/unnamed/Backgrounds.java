/*
 * Stand-in: the background modifier; kept as an element and not drawn.
 */
package unnamed;

public final class Backgrounds {
    public static or0 background(Modifier modifier, long color, Object shape) {
        return lr0.a.c(modifier).c(new or0("background", color));
    }
}
