/*
 * Stand-in: the empty modifier under another name (lr0).
 */
package unnamed;

public final class EmptyModifierHolder {
    public static final lr0 DEFAULT = lr0.a;
}
