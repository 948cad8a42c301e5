/*
 * Stand-in: the UI dispatcher, which runs coroutines through the main thread's Handler (kotlinx's
 * HandlerDispatcher), with its frame clock on the Choreographer (FrameAwaitContext over a
 * ChoreographerFrameQueue).
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class UiDispatcher extends TaskContext {
    public final Choreographer choreographer;
    public final FrameAwaitContext frameClock;

    public UiDispatcher(Choreographer choreographer, Handler handler) {
        super(HandlerDispatcherKt.from(handler, "ui"));
        this.choreographer = choreographer;
        this.frameClock = new FrameAwaitContext(choreographer, new ChoreographerFrameQueue(choreographer));
    }
}
