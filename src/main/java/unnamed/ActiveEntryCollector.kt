/*
 * Turns one pointer gesture into calls to renderer.onTransform, passing preset and variant each
 * time. It waits for a first entry, and when lazyTarget holds a value it runs a check bounded by a
 * delay from the config. A result of 1 ends the gesture at once. A null result means the delay ran
 * out; events are then consumed until release, with target.i bracketing that wait. Otherwise it
 * loops over event sets: two or more active entries give a transform from centroid, size ratio and
 * centroid shift. A single entry pans only when renderer.canPan() allows it.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

class ActiveEntryCollector(
    val renderer: EffectController,
    val preset: Int,
    val variant: Int,
    val lazyTarget: MutableStateHolder<Function1Adapter?>
) {

    suspend fun invoke(scope: LayoutScope) {
        val dependencies = scope
        val collection = SuspendHelpers.awaitFirstEntry(
            scope,
            2
        ) as PointerInputChange?
        
        val target = lazyTarget.value
        // When lazyTarget holds null, the delayed check is skipped and tracking starts at once.
        if (target != null) {
            val delay = dependencies.getConfig().centerOffset()
            val process = StateCheckCoroutine(collection, null, 1)
            // The result is read as an Int; a non-null result other than 1 falls through to the
            // tracking loop below.
            val applyResult = dependencies.withDelay(
                delay,
                process
            ) as Int?
            if (applyResult != null) {
                if (applyResult.toInt() == 1) return
            } else {
                // Held past the delay: consume every event until no entry is active any more
                target.i(true)
                try {
                    var held = dependencies.awaitMode(
                        PointerEventPass.Main
                    )
                    while (true) {
                        for (entry in held.entries) {
                            entry.consume()
                        }
                        if (held.entries.none { it.active }) break
                        held = dependencies.awaitMode(
                            PointerEventPass.Main
                        )
                    }
                } catch (throwable: Throwable) {
                    target.i(false)
                    throw throwable
                }
                target.i(false)
                return
            }
        }

        var events = dependencies.awaitMode(
            PointerEventPass.Main
        ) as PointerEvent?
        while (true) {
            val active = ArrayList<PointerInputChange>()
            val entries = events!!.entries
            for (entry in entries) {
                if (entry.active) {
                    active.add(entry)
                }
            }
            // The gesture ends as soon as no entry in the latest set is active.
            if (active.isEmpty()) break
            val size = active.size
            if (size >= 2) {
                val zero = MutableStateFactory.centroid(
                    events,
                    true
                )
                val scale = MutableStateFactory.centroidSize(
                    events,
                    true
                )
                val rate = MutableStateFactory.centroidSize(
                    events,
                    false
                )
                // Zoom is scale (flag true) over rate (flag false); e.g. 120 and 100 give 1.2. If
                // either is 0, the zoom is 1.0, so there is no division by zero.
                val factor = if (scale == 0.0f || rate == 0.0f) {
                    1.0f
                } else {
                    scale / rate
                }
                val vx = MutableStateFactory.centroid(
                    events,
                    true
                )
                // Both packed float halves are NaN: no position available
                var vel = if (Offset.isEqual(
                        vx,
                        9205357640488583168L
                    )
                ) 0L else Offset.minus(
                    vx,
                    MutableStateFactory.centroid(
                        events,
                        false
                    )
                )
                val r = renderer
                r.onTransform(
                    zero,
                    factor,
                    vel,
                    preset,
                    variant
                )
                // Every entry is consumed here, including inactive ones, not only those counted in
                // active.
                for (entry in events.entries) {
                    entry.consume()
                }
            } else if (renderer.canPan()) {
                val first = active[0]
                var motion = Offset.minus(
                    first.position.packedValue,
                    first.previousPosition.packedValue
                )
                // A zero movement skips onTransform, but the entry is still consumed below.
                if (!Offset.isEqual(
                        motion,
                        0L
                    )
                ) {
                    renderer.onTransform(
                        first.position.packedValue,
                        1.0f,
                        motion,
                        preset,
                        variant
                    )
                }
                first.consume()
            }
            events = dependencies.awaitMode(
                PointerEventPass.Main
            ) as PointerEvent?
        }
    }
}
