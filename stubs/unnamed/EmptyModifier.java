/*
 * Stand-in: the empty modifier under another name (ModifierCompanion.INSTANCE).
 */
package unnamed;

public final class EmptyModifier {
    public static final ModifierCompanion INSTANCE = ModifierCompanion.INSTANCE;
}
