/*
 * Fill style with a shared INSTANCE built from (2, 0, 2). Its fill passes the first two argument
 * values, c(0) and c(1), to the target's h and ignores style, state and context.
 */
package unnamed;

public final class DefaultFillStyle extends ChangeOperation {
    public static final DefaultFillStyle INSTANCE = new DefaultFillStyle(2, 0, 2);

    public DefaultFillStyle(int i, int i3, int i4) {
        super(i, i3, i4);
    }

    @Override
    public final void fill(OperationIntArgs arguments, ApplierTarget target, SlotWriter style, RememberManager state, OperationErrorContext context) {
        target.h(arguments.c(0), arguments.c(1));
    }
}
