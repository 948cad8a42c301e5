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
    public final ComposerImpl composer = new ComposerImpl(root);
    /** The scope its layout nodes are placed with, the root's measured layout node, and the observer of their state reads. */
    public final PlacementScope placementScope = new NodeMeasureScope(this, (byte) 1);
    public final PlacementLayoutNode layoutRoot = new PlacementLayoutNode();
    NodeSnapshotObserver snapshotObserver;
    final HostFocusOwner focusOwner = new HostFocusOwner();
    final Handler handler = new Handler(Looper.getMainLooper());
    Function2Adapter content;
    boolean notifying;
    boolean composing;
    ObserverHandle writes;
    ObserverHandle applies;

    public ComposeHostView(Context context) {
        super(context);
        // The composition it hosts reads this view as its LocalView.
        composer.locals = composer.locals.plus(AndroidLocals.LOCAL_VIEW, this);
    }

    public void setContent(Function2Adapter content) {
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
        if (snapshotObserver != null) {
            snapshotObserver.observer.stop();
            snapshotObserver = null;
        }
    }

    public PlacementScope getPlacementScope() {
        return placementScope;
    }

    public HostFocusOwner getFocusOwner() {
        return focusOwner;
    }

    public NodeSnapshotObserver getSnapshotObserver() {
        if (snapshotObserver == null) {
            snapshotObserver = new NodeSnapshotObserver();
        }
        return snapshotObserver;
    }

    /** The density and font scale of the view's display. */
    public ComposeDensity getDensity() {
        // The display's density comes through the window provider's DensityProvider (ThemeSentinel).
        float density = ThemeSentinel.NONE_TYPE.getDensity(getContext());
        float fontScale = getResources().getConfiguration().fontScale;
        return new ComposeDensity() {
            @Override
            public float getDensity() {
                return density;
            }

            @Override
            public float getFontScale() {
                return fontScale;
            }
        };
    }

    public androidx.compose.ui.unit.LayoutDirection getLayoutDirection_2() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? androidx.compose.ui.unit.LayoutDirection.Rtl : androidx.compose.ui.unit.LayoutDirection.Ltr;
    }

    /** The root layout node, measured to the view's width. */
    public PlacementLayoutNode getRoot() {
        return layoutRoot;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        layoutRoot.J.p.width = width;
    }
}
