/*
 * Stand-in: a lazy layout's marker value.
 */
package unnamed;

public final class LazyLayouts {
    public static final int MARKER = 0;
}
