/*
 * Stand-in: the empty set of alignment lines a layout reports.
 */
package unnamed;

public final class NoAlignmentLines {
    public static final java.util.Map<Object, Integer> INSTANCE = java.util.Collections.emptyMap();
}
