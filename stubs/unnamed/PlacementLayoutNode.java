/*
 * Stand-in: the layout node factory that composables hand to the composer (CONSTRUCTOR), and the layout
 * node's parts that a measure or placement pass (LayoutPlacementTask) reads: its children (z, n,
 * a list view), its layout delegate (J), its chain of coordinators (I), its owner, its place order
 * (v), the z-order and layer invalidations (R, E) that a change in the children's order asks
 * for, and whether it must lay out again. Nothing is drawn.
 */
package unnamed;

import java.util.List;

public final class PlacementLayoutNode implements ComposeUiNodeType {
    public static final LayoutNodeFactory CONSTRUCTOR = LayoutNode.CONSTRUCTOR;

    public ChildNodeVector children = new ChildNodeVector();
    public final LayoutNodeLayoutDelegate J = new LayoutNodeLayoutDelegate(this);
    public final LayoutNodeLayoutDelegate layoutDelegate = J;
    public final Coordinators I = new Coordinators();
    public ComposeHostView owner;
    /** The node is where a lookahead pass begins (MaterializeAndIconButton.startsLookahead). */
    public boolean lookaheadRoot;
    public boolean zOrderInvalid;
    public boolean layerInvalid;
    public boolean layoutInvalid;
    /** The node was deactivated (its content kept for reuse); applying to it is an error. */
    public boolean R;

    public ChildNodeVector z() {
        return children;
    }

    public List n() {
        return new MutableVectorList(children);
    }

    /** The order the parent placed this node in, Integer.MAX_VALUE when it wasn't placed. */
    public int v() {
        return J.p.m;
    }

    public void R() {
        zOrderInvalid = true;
    }

    public void E() {
        layerInvalid = true;
    }

    /** The coordinators of the node: d the innermost, outer the one its parent places. */
    public static final class Coordinators {
        public final NodeCoordinator d = new NodeCoordinator();
        public NodeCoordinator outer = d;
    }
}
