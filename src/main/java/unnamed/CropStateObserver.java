/*
 * Reacts to a c50 by copying visibility.a() into the crop host's flag f. Only when that value
 * changed does it start or stop crop handling. When the host is visible it may launch an e7 job
 * through rt.r, and when it is hidden it clears the cropper.
 */
package unnamed;

public final class CropStateObserver implements i70 {
    public final pk0 cropState;
    public final boolean enabled;
    public final lr1 lockState;
    public final TextFieldValueWrapper options;
    public final ob0 scope;
    public final ow0 aspectRatio;
    public final wq1 cropper;
    public final hs job;
    public final vg dispatcher;

    public CropStateObserver(pk0 cropState, boolean enabled, lr1 lockState, TextFieldValueWrapper options,
                             ob0 scope, ow0 aspectRatio, wq1 cropper, hs job,
                             vg dispatcher) {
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
        c50 visibility = (c50) p0;
        pk0 cropHost = this.cropState;
        boolean wasVisible = cropHost.b();
        boolean nowVisible = visibility.a();
        kotlin.Unit unit = lv1.a;
        // Nothing runs when the stored value already matches, so repeated equal events are
        // ignored.
        if (wasVisible != nowVisible) {
            boolean isVisible = visibility.a();
            cropHost.f.setValue(isVisible);
            boolean cropVisible = cropHost.b();
            TextFieldValueWrapper bounds = this.options;
            ow0 aspect = this.aspectRatio;
            lr1 lock = this.lockState;
            // CrossAxisAlignment.P runs only when the updated host reports visible and enabled is true. Otherwise
            // CrossAxisAlignment.w runs, including for a visible host while disabled.
            if (cropVisible && enabled) {
                CrossAxisAlignment.P(lock, cropHost, bounds, scope, aspect);
            } else {
                CrossAxisAlignment.w(cropHost);
            }

            if (visibility.a()) {
                ur result = cropHost.d();
                // A null result from d() skips the job launch.
                if (result != null) {
                    e7 invalidateJob = new e7(
                            dispatcher,
                            bounds,
                            cropHost,
                            result,
                            aspect,
                            null,
                            (byte) 2
                    );
                    rt.r(job, null, invalidateJob, 3);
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
