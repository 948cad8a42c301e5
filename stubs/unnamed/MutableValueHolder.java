/*
 * Stand-in: a Compose state under another name; SnapshotMutableStateImpl is the one class that holds a value.
 */
package unnamed;

public interface MutableValueHolder<T> extends ComposeMutableState<T> {
}
