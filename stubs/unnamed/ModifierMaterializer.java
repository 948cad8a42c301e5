/*
 * Stand-in: modifier materializing under another name (MaterializeAndIconButton.M).
 */
package unnamed;

public final class ModifierMaterializer {
    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return MaterializeAndIconButton.M(composer, modifier);
    }
}
