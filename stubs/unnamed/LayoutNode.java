/*
 * Stand-in for a Compose layout node: one node of the tree that a composition emits. It keeps what
 * the node setters gave it (measure policy, locals, key hash, modifier), its text if it shows one,
 * and its children as of the last pass. Its tap, value-change and pointer-input actions are the
 * ones its modifier carries. Nothing is measured or drawn.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutNode {
    public static final LayoutNodeFactory CONSTRUCTOR = LayoutNode::new;

    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public Object measurePolicy;
    public PersistentCompositionLocalMap locals;
    public int keyHash;
    public ModifierChain modifier = ModifierCompanion.INSTANCE;
    public String text;

    /** The action run when the node is tapped, or null when it can't be tapped. */
    public kotlin.jvm.functions.Function0<?> tap() {
        return (kotlin.jvm.functions.Function0<?>) modifier.find("tap");
    }

    /** The action that takes a new value (text, switch, slider), or null. */
    public kotlin.jvm.functions.Function1<Object, ?> valueChange() {
        return (kotlin.jvm.functions.Function1<Object, ?>) modifier.find("valueChange");
    }

    /** The pointer-input handler of the node, or null. */
    public Object pointerInput() {
        return modifier.find("pointerInput");
    }

    /** The lookahead root (none: nothing is laid out ahead here), and the measure requests made of the node. */
    public LayoutNode lookaheadRoot;
    public final LayoutDelegate layoutDelegate = new LayoutDelegate();
    boolean measurePending;

    public ChildList getChildren() {
        return new ChildList(new ObjectVector(children.toArray(), children.size()));
    }

    public boolean hasPendingMeasure() {
        return measurePending;
    }

    public static void requestRemeasure(LayoutNode node, boolean force, int defaults) {
        node.measurePending = true;
    }

    public static void requestLookaheadRemeasure(LayoutNode node, boolean force, int defaults) {
        node.layoutDelegate.lookaheadMeasurePending = true;
    }
}
