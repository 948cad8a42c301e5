/*
 * Stand-in: makes and remembers Compose states (SnapshotMutableStateImpl); centroid and centroidSize hand on to
 * Compose's gesture math.
 */
package unnamed;

import androidx.compose.foundation.gestures.TransformGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerEvent;

public final class MutableStateFactory {
    /** The pointers' centroid, now or before the event (a packed Offset; Compose's calculateCentroid). */
    public static long centroid(PointerEvent event, boolean useCurrent) {
        return TransformGestureDetectorKt.calculateCentroid(event, useCurrent);
    }

    /** The pointers' mean distance from their centroid, now or before the event. */
    public static float centroidSize(PointerEvent event, boolean useCurrent) {
        return TransformGestureDetectorKt.calculateCentroidSize(event, useCurrent);
    }

    public static SnapshotMutableStateImpl mutableStateOf(Object value) {
        return new SnapshotMutableStateImpl<>(value);
    }

    /** A state kept at this position that holds the value of the latest pass. */
    public static SnapshotMutableStateImpl rememberUpdated(Object value, Composer composer) {
        Object kept = composer.K();
        if (kept == ComposerImpl.EMPTY) {
            kept = new SnapshotMutableStateImpl<>(value);
            composer.e0(kept);
        }
        ((SnapshotMutableStateImpl) kept).setValue(value);
        return (SnapshotMutableStateImpl) kept;
    }
}
