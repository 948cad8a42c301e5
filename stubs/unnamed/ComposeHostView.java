/*
 * Stand-in for the view that hosts a composition in an activity. setContent composes the content
 * into the node tree under root; after that, a change to a state that the last pass read composes
 * it again on the main thread. Nothing is drawn: the tree is what the screen shows.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

public class ComposeHostView extends View {
    public final LayoutNode root = new LayoutNode();
    public final f80 composer = new f80(root);
    /** The scope its layout nodes are placed with. */
    public final z21 placementScope = new z21();
    final Handler handler = new Handler(Looper.getMainLooper());
    m70 content;
    boolean notifying;
    boolean composing;
    ObserverHandle writes;
    ObserverHandle applies;

    public ComposeHostView(Context context) {
        super(context);
    }

    public void setContent(m70 content) {
        this.content = content;
        if (writes == null) {
            writes = Snapshot.Companion.registerGlobalWriteObserver(state -> {
                if (!notifying) {
                    notifying = true;
                    handler.post(() -> {
                        notifying = false;
                        Snapshot.Companion.sendApplyNotifications();
                    });
                }
                return kotlin.Unit.INSTANCE;
            });
            applies = Snapshot.Companion.registerApplyObserver((changed, snapshot) -> {
                for (Object state : changed) {
                    if (composer.reads.contains(state)) {
                        recomposeSoon();
                        break;
                    }
                }
                return kotlin.Unit.INSTANCE;
            });
        }
        composer.compose(content);
    }

    void recomposeSoon() {
        if (composing) return;
        composing = true;
        handler.post(() -> {
            composing = false;
            if (content != null) composer.compose(content);
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (writes != null) {
            writes.dispose();
            applies.dispose();
            writes = null;
        }
        content = null;
        composer.dispose();
    }

    public z21 getPlacementScope() {
        return placementScope;
    }
}
