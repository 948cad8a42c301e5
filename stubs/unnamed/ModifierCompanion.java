/*
 * Stand-in: the empty modifier that modifier chains start from.
 */
package unnamed;

public final class ModifierCompanion extends ModifierChain {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
        super(new Modifier[0]);
    }
}
