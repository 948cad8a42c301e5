/*
 * Supplies font scale, layout direction, width, density and alignment-line values to a placement
 * scope, taken from one of two sources chosen by kind: a PlaceableNode for kind 0 and a
 * ComposeHostView otherwise. For kind 0, a line without its own calculation is resolved by walking
 * from the owning node up through its parents. Each node's table of line values is read in turn.
 * Where a node has a ruler block that accepts the line, the block runs under a snapshot read
 * observer and the table is read again. Whenever the search stops, trackRulerRead records the read
 * on the node where it stopped.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.collections.ArraysKt;

public final class NodeMeasureScope extends PlacementScopeBase {
    /**
     * 0 means source is a PlaceableNode; any other value means a ComposeHostView.
     */
    public final byte kind;
    /**
     * Cast by kind on every call, so a kind that does not match the source type fails with
     * ClassCastException.
     */
    public final Object source;

    public NodeMeasureScope(Object obj, byte b) {
        super();
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final float resolveAlignmentLine(RulerLine line) {
        switch (this.kind) {
            case 0: {
                // A line with its own calculation skips the table walk. The calculation receives
                // this scope and NaN, and its Number result is returned as a float.
                Function2Adapter calculation = line.calculation;
                float value = Float.NaN;
                if (calculation != null) {
                    return ((Number) calculation.h((Object) this, value)).floatValue();
                }
                PlaceableNode owner = (PlaceableNode) this.source;
                // When skipRulers is set the result is NaN and no read is recorded.
                if (owner.skipRulers) {
                    return value;
                }
                // Walks up the parents until one of them provides a value for the line.
                ComposeState flowCollector = new ComposeState();
                flowCollector.element = owner;
                while (true) {
                    float found;
                    LineValueTable table = ((PlaceableNode) flowCollector.element).rulerValues;
                    if (table != null) {
                        // ArraysKt.indexOf looks the line up in the keys. A negative index, a missing table
                        // and a stored NaN all count as no value.
                        int index = ArraysKt.indexOf(table.keys, line);
                        found = index >= 0 ? table.values[index] : Float.NaN;
                    } else {
                        found = Float.NaN;
                    }
                    if (!Float.isNaN(found)) {
                        ((PlaceableNode) flowCollector.element).trackRulerRead(owner.layoutNode(), line);
                        // The found value is converted from the coordinates of the node that holds
                        // it into the owner's coordinates.
                        return line.convert(found, ((PlaceableNode) flowCollector.element).coordinates(), owner.coordinates());
                    }
                    PlaceableNode parent = (PlaceableNode) flowCollector.element;
                    Function2Adapter block = parent.rulerBlock;
                    // The block is used only when the node also has a condition and that condition
                    // returns true for this line. A null condition skips the block.
                    if (block != null) {
                        Function1Adapter condition = parent.rulerCondition;
                        if (condition == null) {
                        } else {
                            Boolean accepted = (Boolean) condition.i(line);
                            if (!accepted.booleanValue()) {
                            } else {
                                PlaceableNode node = (PlaceableNode) flowCollector.element;
                                MutableScatterMap<Object, Object> view = node.rulerReaders;
                                // rulerReaders caches one RulerReadScope per line, created on
                                // first use, and its currentNode is refreshed on every pass.
                                if (view == null) {
                                    view = new MutableScatterMap<>();
                                    node.rulerReaders = view;
                                }
                                Object obj = view.get(line);
                                if (obj == null) {
                                    obj = new RulerReadScope(node.currentNode(), node, line);
                                    view.put(line, obj);
                                }
                                RulerReadScope observerNode = (RulerReadScope) obj;
                                observerNode.currentNode = node.currentNode();
                                ComposeHostView ownerRef = owner.layoutNode().owner;
                                // The block runs only when the owner's layout node has a host with
                                // a snapshot observer. Its reads are observed against observerNode
                                // with ON_RULERS_CHANGED. The RulerReadBlock shares flowCollector,
                                // so it sees the same current node.
                                if (ownerRef != null) {
                                    NodeSnapshotObserver observer = ownerRef.getSnapshotObserver();
                                    if (observer != null) {
                                        RulerReadBlock action = new RulerReadBlock(block, flowCollector, line, (byte) 7);
                                        StateReadObserver readObserver = observer.observer;

                                        readObserver.observeReads(observerNode, PlaceableNode.ON_RULERS_CHANGED, action);
                                    }
                                }
                                ((PlaceableNode) flowCollector.element).trackRulerRead(owner.layoutNode(), line);
                                // The table is read again after the block, and the result
                                // overwrites value.
                                LineValueTable table2 = ((PlaceableNode) flowCollector.element).rulerValues;
                                if (table2 != null) {
                                    int index2 = ArraysKt.indexOf(table2.keys, line);
                                    value = index2 >= 0 ? table2.values[index2] : Float.NaN;
                                } else {
                                    value = Float.NaN;
                                }
                                if (!Float.isNaN(value)) {
                                    return line.convert(value, ((PlaceableNode) flowCollector.element).coordinates(), owner.coordinates());
                                }
                            }
                        }
                    }
                    PlaceableNode parentNode = ((PlaceableNode) flowCollector.element).parentNode();
                    // At the root no value was found, so value is still NaN here: either the
                    // initial NaN or a NaN from the re-read.
                    if (parentNode == null) {
                        ((PlaceableNode) flowCollector.element).trackRulerRead(owner.layoutNode(), line);
                        return value;
                    }
                    flowCollector.element = parentNode;
                }
            }
            default:
                // Every kind other than 0 uses the base resolution.
                return super.resolveAlignmentLine(line);
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            case 0:
                PlaceableNode source = (PlaceableNode) this.source;
                return source.getFontScale();
            default:
                ComposeHostView source2 = (ComposeHostView) this.source;
                // Host kinds read font scale, and density below, through the view's density
                // object.
                return source2.getDensity().getFontScale();
        }
    }

    @Override
    public final LayoutDirection getLayoutDirection2() {
        switch (this.kind) {
            case 0:
                PlaceableNode source = (PlaceableNode) this.source;
                return source.getLayoutDirection();
            default:
                ComposeHostView source2 = (ComposeHostView) this.source;
                return source2.getLayoutDirection_2();
        }
    }

    @Override
    public final int getWidthPx() {
        switch (this.kind) {
            case 0:
                PlaceableNode source = (PlaceableNode) this.source;
                return source.getWidthPx();
            default:
                ComposeHostView view = (ComposeHostView) this.source;
                // For a host view, the width is the width stored in the root layout node's measure
                // pass delegate.
                return view.getRoot().layoutDelegate.measurePassDelegate.width;
        }
    }

    @Override
    public final float getDensity2() {
        switch (this.kind) {
            case 0:
                PlaceableNode source = (PlaceableNode) this.source;
                return source.getDensity2();
            default:
                ComposeHostView source2 = (ComposeHostView) this.source;
                return source2.getDensity().getDensity2();
        }
    }
}
