/*
 * Stand-in for kotlin's small Runnable lambdas by kind. Kind 2: runs a function handed to it.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final Object action;
    public final byte kind;

    public ActionRunnable(Object action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Function0Adapter) action).a();
    }
}
