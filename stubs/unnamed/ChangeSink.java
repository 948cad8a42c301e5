/*
 * Stand-in for the runtime's change list interface: the node and group operations a composition
 * records for later replay.
 */
package unnamed;

public interface ChangeSink {
    void updateNode(int anchor, Object value);

    void insertNode(Object node);

    void removeRoot();

    void removeNode(int index, Object node);

    void moveNode(int from, int to, int count);

    Object getRoot();

    void replaceNode(int index, int count);

    void invokeBlock(SuspendFunction2 block, Object argument);

    void endGroup();
}
