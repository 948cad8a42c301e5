/*
 * Stand-in: modifier materializing under another name (sj.M).
 */
package unnamed;

public final class ModifierMaterializer {
    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return sj.M(composer, modifier);
    }
}
