/*
 * Stand-in: clipping a modifier's content to a shape, kept as an element.
 */
package unnamed;

public final class zi {
    public static or0 l(Modifier modifier, Object shape) {
        return lr0.a.c(modifier).c(new or0("clip", shape));
    }
}
