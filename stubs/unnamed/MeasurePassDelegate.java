/*
 * Stand-in for Compose's measure pass of a layout node: the constraints it measures with (F), its
 * place order and the one before (m, l), whether its parent placed it (x) and it is placed at all
 * (placed), how its parent uses it (p), its alignment lines (B), its measured width, and where its
 * parent places it (L, M, with the layer block K). o is its node's innermost coordinator; x0 marks
 * it and its subtree as not placed.
 */
package unnamed;

public final class MeasurePassDelegate {
    public final LayoutNodeLayoutDelegate j;
    public long F;
    public int width;
    public int l;
    public int m = Integer.MAX_VALUE;
    public boolean x;
    public boolean placed;
    public UsageByParent p = UsageByParent.NotUsed;
    public final LayoutAlignmentLines B = new LayoutAlignmentLines();
    public Function1Adapter K;
    public long L;
    public float M;

    public MeasurePassDelegate(LayoutNodeLayoutDelegate delegate) {
        this.j = delegate;
    }

    public NodeCoordinator o() {
        return j.a.I.d;
    }

    public void x0() {
        if (placed) {
            placed = false;
            ChildNodeVector children = j.a.z();
            for (int i = 0; i < children.g; i++) {
                ((PlacementLayoutNode) children.e[i]).J.p.x0();
            }
        }
    }
}
