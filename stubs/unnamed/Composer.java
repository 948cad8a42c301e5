/*
 * Stand-in: the Compose composer under its long member names. The work is done by ComposerImpl, the one
 * composer class; these members only call its short-named ones.
 */
package unnamed;

public abstract class Composer implements ComposeContext {
    /** True while the current group is being created rather than recomposed; kept equal to ComposerImpl.S. */
    public boolean inserting = true;
    /** The hash of the keys of the open groups; kept equal to ComposerImpl.T. */
    public long compoundKeyHash;

    public abstract boolean N(int flags, boolean parametersChanged);
    public abstract void Q();
    public abstract void V(int key);
    public abstract void p(boolean endsNode);
    public abstract Object K();
    public abstract void e0(Object value);
    public abstract boolean f(Object value);
    public abstract boolean h(Object value);
    public abstract boolean d(int value);
    public abstract boolean g(boolean value);
    public abstract boolean e(long value);
    public abstract void Y();
    public abstract void k(LayoutNodeFactory factory);
    public abstract void h0();
    public abstract PersistentCompositionLocalMap l();
    public abstract Object j(CompositionLocal local);
    public abstract LayoutNode node();
    public abstract void provide(PersistentCompositionLocalMap provided);

    /** Opens a node group holding a layout node with the modifier; p(true) closes it. */
    public final LayoutNode startNode(Modifier modifier) {
        Y();
        if (inserting) k(PlacementLayoutNode.CONSTRUCTOR); else h0();
        NodeSettersAndAlignments.SET_MODIFIER.set(node(), modifier == null ? ModifierCompanion.INSTANCE : modifier);
        // A node found again keeps no text of an earlier pass: a text emitter sets it anew.
        node().text = null;
        return node();
    }

    public final boolean shouldExecute(int flags, boolean parametersChanged) { return N(flags, parametersChanged); }
    public final boolean skipping() { return false; }
    public final void skipToGroupEnd() { Q(); }
    public final void startReplaceGroup(int key) { V(key); }
    public final void endReplaceGroup() { p(false); }
    public final void endReplaceGroup(boolean endsNode) { p(endsNode); }
    public final void startGroup(int key) { V(key); }
    public final void startRestartGroup(int key) { V(key); }
    /** Closes a restartable group. Every pass composes from the root, so no group keeps a scope to restart it. */
    public final ScopeUpdateScope endRestartGroup() { p(false); return null; }
    public final void endGroup(boolean endsNode) { p(endsNode); }
    public final void end(boolean endsNode) { p(endsNode); }
    public final void startDefaults() { V(-127); }
    public final void endDefaults() { p(false); }
    public final Object rememberedValue() { return K(); }
    public final void updateRememberedValue(Object value) { e0(value); }
    public final boolean changed(Object value) { return f(value); }
    public final boolean changed(int value) { return d(value); }
    public final boolean changedBoolean(boolean value) { return g(value); }
    public final boolean changedFloat(float value) { return f(value); }
    public final boolean changedInstance(Object value) { return h(value); }
    public final void startReusableNode() { Y(); }
    public final void createNode(LayoutNodeFactory factory) { k(factory); }
    public final void useNode() { h0(); }
    public final PersistentCompositionLocalMap currentCompositionLocalMap() { return l(); }
    public final PersistentCompositionLocalMap currentLocalMap() { return l(); }
    public final Object consume(CompositionLocal local) { return j(local); }
    public final Object read(CompositionLocal local) { return j(local); }
}
