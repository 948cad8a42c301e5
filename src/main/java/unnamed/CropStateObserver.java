/*
 * Reacts to a FocusState by copying visibility.a() into the crop host's flag f. Only when that value
 * changed does it start or stop crop handling. When the host is visible it may launch a BringSelectionEndIntoViewBlock job
 * through BuildersAndHomeScreen.r, and when it is hidden it clears the cropper.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class CropStateObserver implements Function1Adapter {
    public final LegacyTextFieldState cropState;
    public final boolean enabled;
    public final TextInputService lockState;
    public final TextFieldValueWrapper options;
    public final ImeOptions scope;
    public final OffsetMapping aspectRatio;
    public final TextFieldSelectionManager cropper;
    public final CoroutineScope job;
    public final BringIntoViewRequester dispatcher;

    public CropStateObserver(LegacyTextFieldState cropState, boolean enabled, TextInputService lockState, TextFieldValueWrapper options,
                             ImeOptions scope, OffsetMapping aspectRatio, TextFieldSelectionManager cropper, CoroutineScope job,
                             BringIntoViewRequester dispatcher) {
        this.cropState = cropState;
        this.enabled = enabled;
        this.lockState = lockState;
        this.options = options;
        this.scope = scope;
        this.aspectRatio = aspectRatio;
        this.cropper = cropper;
        this.job = job;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object i(Object p0) {
        FocusState visibility = (FocusState) p0;
        LegacyTextFieldState cropHost = this.cropState;
        boolean wasVisible = cropHost.b();
        boolean nowVisible = visibility.a();
        kotlin.Unit unit = Unit.INSTANCE;
        // Nothing runs when the stored value already matches, so repeated equal events are
        // ignored.
        if (wasVisible != nowVisible) {
            boolean isVisible = visibility.a();
            cropHost.f.setValue(isVisible);
            boolean cropVisible = cropHost.b();
            TextFieldValueWrapper bounds = this.options;
            OffsetMapping aspect = this.aspectRatio;
            TextInputService lock = this.lockState;
            // CrossAxisAlignment.P runs only when the updated host reports visible and enabled is true. Otherwise
            // CrossAxisAlignment.w runs, including for a visible host while disabled.
            if (cropVisible && enabled) {
                CrossAxisAlignment.P(lock, cropHost, bounds, scope, aspect);
            } else {
                CrossAxisAlignment.w(cropHost);
            }

            if (visibility.a()) {
                TextLayoutResultProxy result = cropHost.d();
                // A null result from d() skips the job launch.
                if (result != null) {
                    BringSelectionEndIntoViewBlock invalidateJob = new BringSelectionEndIntoViewBlock(
                            dispatcher,
                            bounds,
                            cropHost,
                            result,
                            aspect,
                            null,
                            (byte) 2
                    );
                    BuildersAndHomeScreen.r(job, null, invalidateJob, 3);
                }
            }
            // This is checked separately from the branch above, so a change to hidden always ends
            // with cropper.d(null).
            if (!visibility.a()) {
                cropper.d(null);
            }
        }
        return unit;
    }
}
