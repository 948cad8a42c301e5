/*
 * A float state flow shared from an upstream flow (ValueFlow), and updateState, by which a step
 * sets a state flow's value outright.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand

typealias ValueFlow = Flow<Float>

typealias ShareCommand = SharingCommand

typealias ValueStateFlow = MutableStateFlow<Float>

/** Sets the value when the current one is expected, or always when null is expected; whether it did. */
fun <T> MutableStateFlow<T>.updateState(expected: T?, value: T): Boolean =
    if (expected == null) {
        this.value = value
        true
    } else {
        compareAndSet(expected, value)
    }
