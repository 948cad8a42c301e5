/*
 * Stand-in for a composable lambda: runs the body it wraps inside a group with its own key. The
 * composer keeps it by position, and each pass gives it the latest body.
 */
package unnamed;

public final class ComposableLambdaImpl implements Function2Adapter, Function3Adapter, ComposableBlock, ContentSlot {
    public final int key;
    public Object body;

    public ComposableLambdaImpl(int key, Object body) {
        this.key = key;
        this.body = body;
    }

    @Override
    public Object h(Object composer, Object changed) {
        ((Composer) composer).V(key);
        Object result = ((Function2Adapter) body).h(composer, changed);
        ((Composer) composer).p(false);
        return result;
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        ((Composer) composer).V(key);
        Object result = ((Function3Adapter) body).f(scope, composer, changed);
        ((Composer) composer).p(false);
        return result;
    }
}
