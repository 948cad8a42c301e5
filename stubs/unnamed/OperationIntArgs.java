/*
 * Stand-in for the Compose runtime's operation arguments: the int arguments of one recorded
 * operation, read from the recorded list (ChangeRecorder's ops) from its first argument on.
 */
package unnamed;

public final class OperationIntArgs {
    public final IntList ints;
    public final int start;

    public OperationIntArgs(IntList ints, int start) {
        this.ints = ints;
        this.start = start;
    }

    public int c(int index) {
        return ints.get(start + index);
    }
}
