/*
 * Stand-in: modifier materializing under another name (MaterializeAndIconButton.materialize).
 */
package unnamed;

public final class ModifierMaterializer {
    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return MaterializeAndIconButton.materialize(composer, modifier);
    }
}
