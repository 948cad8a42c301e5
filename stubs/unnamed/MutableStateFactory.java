/*
 * Stand-in: makes and remembers Compose states (v01); centroid and centroidSize hand on to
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

    public static v01 mutableStateOf(Object value) {
        return new v01<>(value);
    }

    /** A state kept at this position that holds the value of the latest pass. */
    public static v01 rememberUpdated(Object value, Composer composer) {
        Object kept = composer.K();
        if (kept == f80.EMPTY) {
            kept = new v01<>(value);
            composer.e0(kept);
        }
        ((v01) kept).setValue(value);
        return (v01) kept;
    }
}
