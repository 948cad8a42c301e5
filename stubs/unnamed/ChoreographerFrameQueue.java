/*
 * Stand-in for Compose UI's main-thread dispatcher as its frame clock (FrameAwaitContext) uses it:
 * frame callbacks queued under lock run together on the choreographer's next frame, posted once
 * while callbackScheduled is set.
 */
package unnamed;

import android.view.Choreographer;
import java.util.ArrayList;

public class ChoreographerFrameQueue {
    public final Object lock = new Object();
    public Choreographer choreographer;
    public ArrayList<Choreographer.FrameCallback> pendingCallbacks = new ArrayList<>();
    public boolean callbackScheduled;
    /** Runs every queued callback with the frame time, after taking them out under the lock. */
    public final Choreographer.FrameCallback frameCallback = frameTimeNanos -> {
        ArrayList<Choreographer.FrameCallback> toRun;
        synchronized (lock) {
            toRun = pendingCallbacks;
            pendingCallbacks = new ArrayList<>();
            callbackScheduled = false;
        }
        for (Choreographer.FrameCallback callback : toRun) {
            callback.doFrame(frameTimeNanos);
        }
    };

    public ChoreographerFrameQueue(Choreographer choreographer) {
        this.choreographer = choreographer;
    }
}
