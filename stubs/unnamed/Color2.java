/*
 * Stand-in: the empty modifier under another name (lr0).
 */
package unnamed;

public final class Color2 {
    public static final lr0 DEFAULT = lr0.a;
}
