/*
 * Stand-in: the empty modifier under another name (lr0.a).
 */
package unnamed;

public final class EmptyModifier {
    public static final lr0 INSTANCE = lr0.a;
}
