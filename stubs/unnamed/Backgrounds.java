/*
 * Stand-in: the background modifier under another name (PictureViewAndModifiers.h).
 */
package unnamed;

public final class Backgrounds {
    public static ModifierChain background(Modifier modifier, long color, Object shape) {
        return PictureViewAndModifiers.h(modifier, color, shape);
    }
}
