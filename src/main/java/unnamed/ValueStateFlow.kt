/*
 * A float state flow shared from an upstream Flow<Float>, and updateState, by which a step
 * sets a state flow's value outright.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets the value when the current one is expected, or always when null is expected; whether it did. */
fun <T> MutableStateFlow<T>.updateState(expected: T?, value: T): Boolean =
    if (expected == null) {
        this.value = value
        true
    } else {
        compareAndSet(expected, value)
    }
