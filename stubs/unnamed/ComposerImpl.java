/*
 * Stand-in for the Compose composer (shrunk name ComposerImpl; Composer and UiComposer are its other names).
 * A composition runs the composable bodies from the root. Groups keep their remembered values by
 * position: a group is found again by its key among the slots of its parent (a node group only in
 * its own place), a new one is made when none matches, and whatever a pass no longer reaches is
 * dropped (remember observers are told).
 * Node groups hold one LayoutNode; the nodes reached in a pass become the children of the node that
 * encloses them, so the tree always shows the last pass. Nothing is skipped: every pass runs all
 * the bodies again, which is what a state change asks for.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.snapshots.Snapshot;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class ComposerImpl extends UiComposer {
    /** The key of the group that holds a node. */
    static final int NODE_KEY = 125;
    /** The value a slot holds before anything is remembered in it; callers compare with it. */
    public static final Object EMPTY = DefaultSpecs.defaultSpec;

    public boolean S = true;
    public long T;

    public final LayoutNode root;
    /** The snapshot states read by the last pass; a change to one of them calls for another. */
    public final Set<Object> reads = java.util.concurrent.ConcurrentHashMap.newKeySet();
    final Group rootGroup = new Group(0);
    final ArrayList<Frame> frames = new ArrayList<>();
    final ArrayList<LayoutNode> nodes = new ArrayList<>();
    final ArrayList<RememberObserver> remembered = new ArrayList<>();
    PersistentCompositionLocalMap locals = new PersistentCompositionLocalMap();

    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        LayoutNode node;

        Group(int key) {
            this.key = key;
        }
    }

    static final class Frame {
        final Group group;
        final boolean inserting;
        final long hash;
        final PersistentCompositionLocalMap locals;
        int index;

        Frame(Group group, boolean inserting, long hash, PersistentCompositionLocalMap locals) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
            this.locals = locals;
        }
    }

    public ComposerImpl(LayoutNode root) {
        this.root = root;
    }

    /** Runs content from the root, noting the states it reads, then tells new remember observers. */
    public void compose(Function2Adapter content) {
        reads.clear();
        frames.clear();
        nodes.clear();
        frames.add(new Frame(rootGroup, false, 0, locals));
        nodes.add(root);
        root.children.clear();
        setInserting(false, 0);
        HashSet<Object> writes = new HashSet<>();
        Snapshot.Companion.observe(read -> { reads.add(read); return kotlin.Unit.INSTANCE; }, write -> { writes.add(write); return kotlin.Unit.INSTANCE; }, () -> {
            content.h(this, 0);
            return kotlin.Unit.INSTANCE;
        });
        // A state that the pass itself sets (such as a remembered latest value) calls for no pass.
        reads.removeAll(writes);
        drop(rootGroup.slots, frames.get(0).index);
        frames.clear();
        ArrayList<RememberObserver> added = new ArrayList<>(remembered);
        remembered.clear();
        for (RememberObserver observer : added) observer.onRemembered();
        // States made in this pass count as set up: a later write to one of them is a change.
        Snapshot.Companion.notifyObjectsInitialized();
    }

    /** Forgets every group and remembered value, as when the host goes away. */
    public void dispose() {
        drop(rootGroup.slots, 0);
        root.children.clear();
    }

    void setInserting(boolean inserting, long hash) {
        S = inserting;
        this.inserting = inserting;
        T = hash;
        compoundKeyHash = hash;
    }

    Frame top() {
        return frames.get(frames.size() - 1);
    }

    void start(int key) {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        Group group = null;
        if (!frame.inserting) {
            // Every node group has the same key, which tells nothing of which node it held: one is taken only in its own place.
            for (int i = frame.index; i < slots.size() && (i == frame.index || key != NODE_KEY); i++) {
                Object slot = slots.get(i);
                if (slot instanceof Group && ((Group) slot).key == key) {
                    group = (Group) slot;
                    slots.remove(i);
                    slots.add(frame.index, group);
                    break;
                }
            }
        }
        boolean fresh = group == null;
        if (fresh) {
            group = new Group(key);
            slots.add(frame.index, group);
        }
        frame.index++;
        long hash = Long.rotateLeft(frame.hash, 3) ^ key;
        frames.add(new Frame(group, fresh || frame.inserting, hash, frame.locals));
        setInserting(fresh || frame.inserting, hash);
    }

    static void drop(ArrayList<Object> slots, int from) {
        while (slots.size() > from) {
            Object slot = slots.remove(slots.size() - 1);
            if (slot instanceof Group) {
                drop(((Group) slot).slots, 0);
            } else if (slot instanceof RememberObserver) {
                ((RememberObserver) slot).onForgotten();
            }
        }
    }

    @Override
    public boolean N(int flags, boolean parametersChanged) {
        return true;
    }

    /** Keeps the rest of the current group as it is, its nodes included. */
    @Override
    public void Q() {
        Frame frame = top();
        for (int i = frame.index; i < frame.group.slots.size(); i++) {
            keepNodes(frame.group.slots.get(i));
        }
        frame.index = frame.group.slots.size();
    }

    void keepNodes(Object slot) {
        if (!(slot instanceof Group)) return;
        Group group = (Group) slot;
        if (group.node != null) {
            nodes.get(nodes.size() - 1).children.add(group.node);
        } else {
            for (Object inner : group.slots) keepNodes(inner);
        }
    }

    @Override
    public void V(int key) {
        start(key);
    }

    @Override
    public void p(boolean endsNode) {
        Frame frame = frames.remove(frames.size() - 1);
        drop(frame.group.slots, frame.index);
        if (endsNode) nodes.remove(nodes.size() - 1);
        Frame parent = top();
        setInserting(parent.inserting, parent.hash);
    }

    @Override
    public Object K() {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        if (!frame.inserting && frame.index < slots.size() && !(slots.get(frame.index) instanceof Group)) {
            return slots.get(frame.index++);
        }
        slots.add(frame.index++, EMPTY);
        return EMPTY;
    }

    /** Same as K: the value stored at this position on the last pass. */
    public Object C() {
        return K();
    }

    @Override
    public void e0(Object value) {
        Frame frame = top();
        Object old = frame.group.slots.set(frame.index - 1, value);
        if (old != value) {
            if (old instanceof RememberObserver) ((RememberObserver) old).onForgotten();
            if (value instanceof RememberObserver) remembered.add((RememberObserver) value);
        }
    }

    public void f0(Object value) {
        e0(value);
    }

    @Override
    public boolean f(Object value) {
        Object last = K();
        if (last != EMPTY && Objects.equals(last, value)) return false;
        e0(value);
        return true;
    }

    @Override
    public boolean h(Object value) {
        Object last = K();
        if (last != EMPTY && last == value) return false;
        e0(value);
        return true;
    }

    @Override
    public boolean d(int value) {
        return f(value);
    }

    @Override
    public boolean g(boolean value) {
        return f(value);
    }

    @Override
    public boolean e(long value) {
        return f(value);
    }

    @Override
    public void Y() {
        start(NODE_KEY);
    }

    @Override
    public void k(LayoutNodeFactory factory) {
        LayoutNode node = factory.create();
        top().group.node = node;
        attach(node);
    }

    @Override
    public void h0() {
        attach(top().group.node);
    }

    void attach(LayoutNode node) {
        nodes.get(nodes.size() - 1).children.add(node);
        node.children.clear();
        nodes.add(node);
    }

    /** The node of the innermost open node group. */
    @Override
    public LayoutNode node() {
        return nodes.get(nodes.size() - 1);
    }

    @Override
    public PersistentCompositionLocalMap l() {
        return top().locals;
    }

    @Override
    public Object j(CompositionLocal local) {
        return l().get(local);
    }

    /** Opens a group in which the given locals are provided; p(false) closes it. */
    @Override
    public void provide(PersistentCompositionLocalMap provided) {
        start(-1);
        Frame frame = frames.remove(frames.size() - 1);
        frames.add(new Frame(frame.group, frame.inserting, frame.hash, provided));
    }
}
