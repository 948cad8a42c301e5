/*
 * Stand-in for a layout node's alignment lines: d whether the parent's layout read them in this
 * pass, e whether it did in the last one.
 */
package unnamed;

public final class LayoutAlignmentLines {
    public boolean d;
    public boolean e;
}
