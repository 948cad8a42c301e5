/*
 * Records node and group operations as int op codes, with their int operands in ops and their
 * object operands in data, then applyChanges replays them onto an Applier in recorded order. Each
 * recording method appends exactly the operands its replay branch reads, so both lists stay in
 * step; moveNode(2, 5, 1), for instance, adds 3, 2, 5, 1 to ops and nothing to data. A successful
 * replay empties both lists so the recorder can be reused, while a failure leaves them intact
 * inside the ApplyException.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

public final class ChangeRecorder implements ChangeSink {
    public final IntList ops;
    /**
     * Object operands: one each for op codes 1, 5 and 6, two for 7, and none for the rest.
     */
    public final ObjectList data;
    public final Object root;

    public ChangeRecorder(Object used) {
        this.root = used;
        this.ops = new IntList();
        this.data = new ObjectList();
    }

    /**
     * abandoning supplies the set of abandoned observers that is checked when a root is removed.
     */
    public final void applyChanges(Applier applier, ApplyScope abandoning) {
        IntList ops = this.ops;
        int opsSize = ops.size;
        // Collects each root removed during this replay so that a failure can report them.
        ObjectList oldValues = new ObjectList();
        ObjectList data = this.data;
        // arg walks the recorded op codes and their int operands, arg2 the object operands
        int arg = 0;
        int arg2 = 0;
        try {
            while (arg < opsSize) {
                // The op code comes before its int operands, so reading it advances arg past
                // itself.
                int op = ops.get(arg++);
                if (op == 1) {
                    applier.insertNode(data.get(arg2++));
                } else {
                    switch (op) {
                        case 0:
                            applier.endGroup();
                            break;
                        case 2:
                            applier.replaceNode(ops.get(arg++), ops.get(arg++));
                            break;
                        case 3:
                            applier.moveNode(ops.get(arg++), ops.get(arg++), ops.get(arg++));
                            break;
                        case 4:
                            applier.endRoot();
                            break;
                        case 5:
                            applier.updateNode(ops.get(arg++), data.get(arg2++));
                            break;
                        case 6:
                            // Only consumes the recorded operands
                            ops.get(arg++);
                            // A value that is not a NodeHandle throws ClassCastException here,
                            // which surfaces as an ApplyException.
                            NodeHandle node = (NodeHandle) data.get(arg2++);
                            break;
                        case 7:
                            Object obj = data.get(arg2++);
                            SuspendFunction2 fn = (SuspendFunction2) obj;
                            applier.invokeBlock(fn, data.get(arg2++));
                            break;
                        case 8:
                            Object rootNode = applier.root;
                            // A root that is both a RememberObserver and in the abandoned set is
                            // told onForgotten before it is removed.
                            if (rootNode instanceof RememberObserver) {
                                RememberObserver rememberObserver = (RememberObserver) rootNode;
                                if (abandoning.abandoned.contains(rememberObserver)) {
                                    rememberObserver.onForgotten();
                                }
                            }
                            oldValues.add(rootNode);
                            applier.removeRoot();
                            break;
                        default:
                            break;
                    }
                }
            }
            // Every object operand must have been consumed; a leftover means the op stream and
            // data were out of step.
            if (arg2 != data.size) {
                Assertions.fail("Applier operation size mismatch");
            }
            data.clear();
            // Resets the int list by setting its size directly, while data is emptied through
            // clear.
            ops.size = 0;
        } catch (Exception e) {
            // Reports the index of the last entry read from ops
            throw new ApplyException(data, oldValues, ops, arg - 1, e);
        } finally {
            // Runs after success and failure alike, so the applier is finished even when an
            // operation throws.
            applier.finish();
        }
    }

    @Override
    public final void updateNode(int anchor, Object effectKey) {
        IntList ops = this.ops;
        ops.add(5);
        ops.add(anchor);
        this.data.add(effectKey);
    }

    @Override
    public final void insertNode(Object observer) {
        this.ops.add(1);
        this.data.add(observer);
    }

    @Override
    public final void removeRoot() {
        this.ops.add(8);
    }

    @Override
    public final void removeNode(int param, Object displayFlags) {
        IntList ops = this.ops;
        ops.add(6);
        ops.add(param);
        this.data.add(displayFlags);
    }

    @Override
    public final void moveNode(int y, int width, int x) {
        IntList ops = this.ops;
        ops.add(3);
        ops.add(y);
        ops.add(width);
        ops.add(x);
    }

    @Override
    public final Object getRoot() {
        return this.root;
    }

    @Override
    public final void replaceNode(int index, int delta) {
        IntList ops = this.ops;
        ops.add(2);
        ops.add(index);
        ops.add(delta);
    }

    @Override
    public final void invokeBlock(SuspendFunction2 block, Object argument) {
        this.ops.add(7);
        ObjectList data = this.data;
        data.add(block);
        data.add(argument);
    }

    @Override
    public final void endGroup() {
        this.ops.add(0);
    }
}
