/*
 * Stand-in for Compose's Transition under the names its deferred animation (TransitionCache) uses;
 * animation-core keeps these parts internal. PictureLoaderRequest is a transition from its current
 * state to its target, with the animations it runs (pending) and the Segment between the two;
 * TransitionEntry is one of its animations, from a value to a target by a spec; TransitionRun is
 * the run that TransitionCache keeps, whose update points its animation at the segment's target;
 * TypeConverter turns a value into the vector Layout2; Metrics.newState is mutableStateOf.
 */
package unnamed

/** A one-value animation vector. */
class Layout2(@JvmField var value: Float) {
    fun reset() {
        value = 0f
    }
}

/** Turns an animated value into its vector. */
class TypeConverter(@JvmField val convert: (Any?) -> Layout2)

class Segment(val initialState: Any?, val targetState: Any?)

class PictureLoaderRequest(initialState: Any?) {
    var currentState: Any? = initialState
    var targetState: Any? = initialState
    @JvmField val pending = ArrayList<TransitionEntry>()
    val segment: Segment get() = Segment(currentState, targetState)
}

/** An animation of the transition: its value and velocity, the target it moves to and the spec it moves by. */
class TransitionEntry(val transition: PictureLoaderRequest, var value: Any?, var velocity: Layout2, val converter: TypeConverter) {
    var targetValue: Any? = value
    var spec: Any? = null
}

/** The kept run of a deferred animation: to gives each state's target value, from the segment's spec. */
class TransitionRun(val cache: TransitionCache, val entry: TransitionEntry, @JvmField var from: CompletionGate, @JvmField var to: CompletionGate) {
    /**
     * Points the animation at the segment's target state by its spec; data and vector, when given,
     * are the value and velocity it starts from (a seek).
     */
    fun update(segment: Segment, data: Any?, vector: Layout2?) {
        entry.targetValue = to.invoke(segment.targetState)
        entry.spec = from.invoke(segment)
        if (data != null) entry.value = data
        if (vector != null) entry.velocity = vector
    }
}

object Metrics {
    @JvmStatic
    fun newState(value: Any?): MutableState<Any?> = SnapshotMutableStateImpl(value)
}
