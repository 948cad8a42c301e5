/*
 * What a pointer loop on the initial pass keeps up to date: state.active is true while a pointer
 * of the latest event is pressed.
 */
package unnamed

import androidx.compose.runtime.MutableState

class TrackSnapshot(val state: TrackState)

class TrackState(val active: MutableState<Boolean>)
