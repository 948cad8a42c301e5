/*
 * The editor's state holders and names: Compose snapshot state, so that a change recomposes the
 * screens that read it; the tools of the history (MergePolicy) and the tools a selection opens
 * (MergeFlag).
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

typealias ObservableState<T> = MutableState<T>

fun <T> newState(value: T): ObservableState<T> = mutableStateOf(value)

/** The tools of EditorViewModel.toolHistory (and Options, the options over them); Home is always its first entry. */
enum class MergePolicy { Home, Merge, Crop, Resize, Adjust, Frames, Options }

/** The tools that applyEdit opens, and whose result launchEdit saves or shares. */
enum class MergeFlag { Merge, Crop, Resize, Adjust, Frames }
