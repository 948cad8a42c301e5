/*
 * Stand-in for the Compose runtime's change operation: how many int and object arguments it takes
 * (as Kotlin's defaulting constructor passes them, with the mask of the arguments left to their
 * defaults), and fill, which runs it onto the applier.
 */
package unnamed;

public abstract class ChangeOperation {
    public final int ints;
    public final int objects;

    public ChangeOperation(int ints, int objects, int defaults) {
        this.ints = ints;
        this.objects = objects;
    }

    public abstract void fill(OperationIntArgs arguments, ApplierTarget target, SlotWriter slots, RememberManager remembered, OperationErrorContext context);
}
