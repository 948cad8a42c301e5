/*
 * Stand-in for small suspend blocks picked by kind; kind 2 gives the Choreographer of the thread
 * it runs on (the main thread's, when run on the main dispatcher).
 */
package unnamed;

import android.view.Choreographer;

public final class SwitchedBlock implements Function2Adapter {
    public final int kind;

    public SwitchedBlock(int kind, Object continuation) {
        this.kind = kind;
    }

    @Override
    public Object h(Object scope, Object continuation) {
        return Choreographer.getInstance();
    }
}
