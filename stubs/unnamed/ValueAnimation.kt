/*
 * Stand-in: an animated value for the stand-in's animation specs (MotionSpec), which end at once as
 * nothing is drawn: animateTo sets the target and reaches it.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class ValueAnimation(initialValue: Any?) {
    val targetState = mutableStateOf(initialValue)
    var value: Any? = initialValue
        private set

    suspend fun animateTo(target: Any?, spec: MotionSpec) {
        targetState.value = target
        value = target
    }
}
