/*
 * Stand-in over Compose's SnapshotStateObserver (served): observeReads runs a block and, once a
 * state it read changes in an applied snapshot, calls onChanged with the scope, at once.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateReadObserver {
    final SnapshotStateObserver observer = new SnapshotStateObserver(callback -> callback.invoke());

    public StateReadObserver() {
        observer.start();
    }

    public void observeReads(Object scope, Function1Adapter onChanged, Function0Adapter block) {
        observer.observeReads(scope, (Function1) onChanged, (Function0) block);
    }

    /** observeReads, as the accessibility delegate calls it. */
    public void c(Object scope, Function1Adapter onChanged, Function0Adapter block) {
        observeReads(scope, onChanged, block);
    }

    public void stop() {
        observer.stop();
    }
}
