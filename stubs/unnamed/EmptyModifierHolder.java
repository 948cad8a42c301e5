/*
 * Stand-in: the empty modifier under another name (ModifierCompanion).
 */
package unnamed;

public final class EmptyModifierHolder {
    public static final ModifierCompanion DEFAULT = ModifierCompanion.INSTANCE;
}
