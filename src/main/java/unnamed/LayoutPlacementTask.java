/*
 * Runs one of three layout steps on a single node, chosen by mode: notify the node's coordinator,
 * run a child placement pass, or place the node's own coordinator. The placement pass keeps the
 * children's previous order index in l and resets m to Integer.MAX_VALUE. It then runs the node's
 * placement block, with each placed child's s flag temporarily replaced by the node's own.
 * Afterwards, any child whose order index changed triggers R/E on the owner. Children reporting
 * the Integer.MAX_VALUE sentinel are also told, through x0 and v0, that they are no longer placed.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutPlacementTask implements Function0Adapter {
    /**
     * Selects the branch in a(): 0 calls e on the delegate's coordinator, 1 runs the child
     * placement pass, and any other value places this node's coordinator.
     */
    public final byte mode;
    public final MeasurePassDelegate layoutNode;

    public LayoutPlacementTask(MeasurePassDelegate layoutNode, byte mode) {
        this.mode = mode;
        this.layoutNode = layoutNode;
    }

    @Override
    public final Object a() {
        // Created only when at least one placed child had s set before the block ran. If it stays
        // null, every child's s is restored to false afterwards.
        ScatterSetAdapter previouslyPlaced = null;
        Object unit = Unit.INSTANCE;
        MeasurePassDelegate node = this.layoutNode;
        switch (this.mode) {
            case 0:
                // Hands node.F to e on the delegate's coordinator and does nothing else.
                node.j.a().e(node.F);
                return unit;
            case 1: {
                LayoutNodeLayoutDelegate delegate = node.j;
                // Counter reset to 0 before the pass begins.
                delegate.i = 0;
                PlacementLayoutNode owner = delegate.a;
                ChildNodeVector children = owner.z();
                Object[] items = children.e;
                int count = children.g;
                for (int i = 0; i < count; i++) {
                    MeasurePassDelegate child = ((PlacementLayoutNode) items[i]).J.p;
                    // Saves the previous order index in l, then stores the Integer.MAX_VALUE
                    // sentinel in m. The comparison after the block can then tell which children
                    // moved or went unplaced.
                    child.l = child.m;
                    child.m = Integer.MAX_VALUE;
                    child.x = false;
                    // Only InLayoutBlock is downgraded to NotUsed; any other value of p is kept as
                    // it was.
                    if (child.p == UsageByParent.InLayoutBlock) {
                        child.p = UsageByParent.NotUsed;
                    }
                }
                ChildNodeVector alignmentChildren = owner.z();
                Object[] alignmentItems = alignmentChildren.e;
                int alignmentCount = alignmentChildren.g;
                // Clears every child's alignment flag d before the block runs, so that d
                // afterwards reflects only this pass.
                for (int i = 0; i < alignmentCount; i++) {
                    ((PlacementLayoutNode) alignmentItems[i]).J.p.B.d = false;
                }
                // First walk over the placed children. It records which ones had s set, then
                // overwrites s with node.o().s, so the block below runs with the parent's value on
                // every child.
                MutableVectorList placedChildren = (MutableVectorList) owner.n();
                int placedCount = ((ChildNodeVector) placedChildren.f).g;
                for (int i = 0; i < placedCount; i++) {
                    PlacementLayoutNode child = (PlacementLayoutNode) placedChildren.get(i);
                    if (child.I.d.s) {
                        if (previouslyPlaced == null) {
                            previouslyPlaced = new ScatterSetAdapter();
                        }
                        previouslyPlaced.a(child);
                    }
                    child.I.d.s = node.o().s;
                }
                // Runs the placement block. It has to sit between the overwrite of s above and the
                // restore below.
                node.o().H0().d();
                // List re-read after the block. Each child's s is set to true only if the set
                // recorded it, e.g. a child with s false before ends false whatever the block did.
                placedChildren = (MutableVectorList) owner.n();
                placedCount = ((ChildNodeVector) placedChildren.f).g;
                for (int i = 0; i < placedCount; i++) {
                    boolean placed;
                    PlacementLayoutNode child = (PlacementLayoutNode) placedChildren.get(i);
                    if (previouslyPlaced != null) {
                        placed = previouslyPlaced.e(child);
                    } else {
                        placed = false;
                    }
                    child.I.d.s = placed;
                }
                children = owner.z();
                items = children.e;
                count = children.g;
                for (int i = 0; i < count; i++) {
                    PlacementLayoutNode child = (PlacementLayoutNode) items[i];
                    LayoutNodeLayoutDelegate childDelegate = child.J;
                    // A child whose new order index differs from the saved l makes the owner run R
                    // and then E, once per differing child.
                    if (childDelegate.p.l != child.v()) {
                        owner.R();
                        owner.E();
                        // The Integer.MAX_VALUE sentinel marks a child left unplaced. Its
                        // lookahead delegate gets v0(false) only if c is set or MaterializeAndIconButton.startsLookahead holds, and x0
                        // is always called on p.
                        if (child.v() == Integer.MAX_VALUE) {
                            if (childDelegate.c || MaterializeAndIconButton.startsLookahead(child)) {
                                LookaheadPassDelegate lookahead = childDelegate.q;
                                lookahead.getClass();
                                lookahead.v0(false);
                            }
                            childDelegate.p.x0();
                        }
                    }
                }
                alignmentChildren = owner.z();
                alignmentItems = alignmentChildren.e;
                alignmentCount = alignmentChildren.g;
                // Copies d into e, so e ends holding the alignment flag as of this pass.
                for (int i = 0; i < alignmentCount; i++) {
                    LayoutAlignmentLines alignment = ((PlacementLayoutNode) alignmentItems[i]).J.p.B;
                    alignment.e = alignment.d;
                }
                return unit;
            }
            default: {
                PlacementScope placementScope;
                LayoutNodeLayoutDelegate delegate = node.j;
                LookaheadDelegate lookahead = delegate.a().A;
                // Uses the placement scope t of the coordinator's lookahead A when there is one;
                // otherwise it uses the owner's getPlacementScope().
                if (lookahead != null) {
                    placementScope = lookahead.t;
                } else {
                    placementScope = LayoutNodeOwnerLookup.requireOwner(delegate.a).getPlacementScope();
                }
                Function1Adapter layerBlock = node.K;
                // Both branches call g and then n0 with the same offset position and zIndex. They
                // differ only in whether null or the layer block K is passed.
                if (layerBlock == null) {
                    NodeCoordinator coordinator = delegate.a();
                    long position = node.L;
                    float zIndex = node.M;
                    placementScope.g(coordinator);
                    coordinator.n0(IntOffsetOps.plus(position, coordinator.i), zIndex, null);
                } else {
                    NodeCoordinator coordinator = delegate.a();
                    long position = node.L;
                    float zIndex = node.M;
                    placementScope.g(coordinator);
                    coordinator.n0(IntOffsetOps.plus(position, coordinator.i), zIndex, layerBlock);
                }
                return unit;
            }
        }
    }
}
