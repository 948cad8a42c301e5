/*
 * Stand-in: a Compose state under another name; SnapshotMutableStateImpl is the one class that holds a value.
 */
package unnamed;

public interface ComposeMutableState<T> extends ReadableState<T>, androidx.compose.runtime.MutableState<T> {
}
