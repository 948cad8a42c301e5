/*
 * Stand-in: the empty modifier under another name (ModifierCompanion.a).
 */
package unnamed;

public final class EmptyModifier {
    public static final ModifierCompanion INSTANCE = ModifierCompanion.a;
}
