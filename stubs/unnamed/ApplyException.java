/*
 * Stand-in for the runtime's failed-apply error: carries the unreplayed operands, the roots removed
 * before the failure and the index of the op being read, with the failure as its cause.
 */
package unnamed;

public final class ApplyException extends RuntimeException {
    public final ObjectList data;
    public final ObjectList removedRoots;
    public final IntList ops;
    public final int index;

    public ApplyException(ObjectList data, ObjectList removedRoots, IntList ops, int index, Exception cause) {
        super("Error applying change at " + index, cause);
        this.data = data;
        this.removedRoots = removedRoots;
        this.ops = ops;
        this.index = index;
    }
}
