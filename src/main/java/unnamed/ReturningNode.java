/*
 * A node whose handleResult ignores its argument and always returns the node itself.
 */
package unnamed;

public final class ReturningNode extends BaseOperator implements ResultHandler {
    public Object pendingResult;
    
    @Override
    public final Object handleResult(final Object o) {
        return this;
    }
}
