/*
 * The change operation that removes nodes, with a shared INSTANCE built from (2, 0, 2). Its fill
 * passes the first two argument values, c(0) and c(1), to the target's h (index and count) and
 * ignores slots, remembered values and context.
 */
package unnamed;

public final class RemoveNodesOperation extends ChangeOperation {
    public static final RemoveNodesOperation INSTANCE = new RemoveNodesOperation(2, 0, 2);

    public RemoveNodesOperation(int ints, int objects, int defaults) {
        super(ints, objects, defaults);
    }

    @Override
    public final void fill(OperationIntArgs arguments, ApplierTarget target, SlotWriter slots, RememberManager remembered, OperationErrorContext context) {
        target.h(arguments.c(0), arguments.c(1));
    }
}
