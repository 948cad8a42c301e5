/*
 * Stand-in for the runtime's applier: what recorded changes are replayed onto. The caller that
 * replays the changes hands in its own, over the tree whose root it holds.
 */
package unnamed;

public abstract class Applier implements ApplierTarget {
    public Object root;

    public abstract void insertNode(Object node);

    public abstract void endGroup();

    public abstract void replaceNode(int index, int count);

    /** The change operations' name for replaceNode. */
    @Override
    public final void h(int index, int count) {
        replaceNode(index, count);
    }

    public abstract void moveNode(int from, int to, int count);

    public abstract void endRoot();

    public abstract void updateNode(int anchor, Object value);

    public abstract void invokeBlock(SuspendFunction2 block, Object argument);

    public abstract void removeRoot();

    /** Called once a replay ends, whether it succeeded or failed. */
    public abstract void finish();
}
