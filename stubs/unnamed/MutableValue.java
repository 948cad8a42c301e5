/*
 * Stand-in: a Compose state under another name; SnapshotMutableStateImpl is the one class that holds a value.
 */
package unnamed;

public interface MutableValue<T> extends ComposeMutableState<T>, State<T> {
}
