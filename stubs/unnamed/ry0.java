/*
 * Stand-in for the Compose runtime's change operation: how many int and object arguments it takes
 * (as Kotlin's defaulting constructor passes them, with the mask of the arguments left to their
 * defaults), and fill, which runs it onto the applier.
 */
package unnamed;

public abstract class ry0 {
    public final int ints;
    public final int objects;

    public ry0(int ints, int objects, int defaults) {
        this.ints = ints;
        this.objects = objects;
    }

    public abstract void fill(OperationIntArgs arguments, fd target, vi1 slots, w71 remembered, OperationErrorContext context);
}
