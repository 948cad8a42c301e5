/*
 * A box holding one value, shared between a block and the code that runs it (kotlin's
 * Ref.ObjectRef): the block sets element, the caller reads it afterwards.
 */
package unnamed;

public class ComposeState {
    public Object element;
}
