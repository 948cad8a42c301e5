/*
 * Stand-in for Compose's layout node delegate: the node (a), its outermost coordinator (a()), the
 * next place order its children take (i), its measure pass (p) and lookahead pass (q), and c, set
 * when its lookahead is detached from the parent's.
 */
package unnamed;

public final class LayoutNodeLayoutDelegate {
    public final PlacementLayoutNode a;
    public final MeasurePassDelegate p;
    public final MeasurePassDelegate measurePassDelegate;
    public LookaheadPassDelegate q;
    public int i;
    public boolean c;

    public LayoutNodeLayoutDelegate(PlacementLayoutNode node) {
        this.a = node;
        this.p = new MeasurePassDelegate(this);
        this.measurePassDelegate = p;
    }

    public NodeCoordinator a() {
        return a.I.outer;
    }
}
