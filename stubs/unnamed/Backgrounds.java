/*
 * Stand-in: the background modifier under another name (w1.h).
 */
package unnamed;

public final class Backgrounds {
    public static ModifierChain background(Modifier modifier, long color, Object shape) {
        return w1.h(modifier, color, shape);
    }
}
