/*
 * A float state flow shared from an upstream flow (ValueFlow), whose value a sharing step can set
 * outright: updateState sets it when the current value is the expected one, or always when null is
 * expected, and tells whether it did.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand

typealias ValueFlow = Flow<Float>

typealias ShareCommand = SharingCommand

class ValueStateFlow(initialValue: Float) : MutableStateFlow<Float> by MutableStateFlow(initialValue) {
    fun updateState(expected: Float?, value: Float): Boolean =
        if (expected == null) {
            this.value = value
            true
        } else {
            compareAndSet(expected, value)
        }
}
