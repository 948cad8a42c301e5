/*
 * Stand-in for the Compose pieces that a text field's scroll position (ListScrollState) is built
 * from, under their shrunk names: float and int states (SnapshotFloatState, SnapshotIntState) kept in the served snapshot
 * states, the served scroll orientation (Orientation), the empty text range (TextRangeDefaults.b), and the steps of its saver:
 * ListScrollStateSaveFunction (kind 16) saves the offset and whether it scrolls vertically, ListScrollStateRestoreFunction (kind 19) makes the
 * position back from them, NonEmptyListSaveStep (kind 14) is Compose's list saver's step around a save.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.SaverScope

class SnapshotFloatState(initial: Float) {
    private val state = mutableFloatStateOf(initial)
    fun g(): Float = state.floatValue
    fun h(value: Float) { state.floatValue = value }
}

class SnapshotIntState(initial: Int) {
    private val state = mutableIntStateOf(initial)
    fun g(): Int = state.intValue
    fun h(value: Int) { state.intValue = value }
}

object TextRangeDefaults {
    /** TextRange.Zero as Compose packs a range: start over end, both 0. */
    @JvmField val b = 0L
}

class ListScrollStateSaveFunction(@Suppress("UNUSED_PARAMETER") kind: Byte) : (SaverScope, ListScrollState) -> List<Any> {
    override fun invoke(scope: SaverScope, state: ListScrollState): List<Any> =
        listOf(state.scrollOffset.g(), state.layoutInfo.value == Orientation.Vertical)
}

class ListScrollStateRestoreFunction(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any) -> ListScrollState {
    override fun invoke(saved: Any): ListScrollState {
        val list = saved as List<*>
        return ListScrollState(if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal, list[0] as Float)
    }
}

/** The saved list as an ArrayList, or nothing when the save gave an empty list. */
class NonEmptyListSaveStep(private val save: (SaverScope, ListScrollState) -> List<Any>, @Suppress("UNUSED_PARAMETER") kind: Byte) : (SaverScope, ListScrollState) -> Any? {
    override fun invoke(scope: SaverScope, state: ListScrollState): Any? = save(scope, state).takeIf { it.isNotEmpty() }?.let(::ArrayList)
}
