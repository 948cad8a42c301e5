/*
 * Stand-in: the background modifier under another name (PictureViewAndModifiers.background).
 */
package unnamed;

public final class Backgrounds {
    public static ModifierChain background(Modifier modifier, long color, Object shape) {
        return PictureViewAndModifiers.background(modifier, color, shape);
    }
}
