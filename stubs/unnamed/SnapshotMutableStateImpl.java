/*
 * Stand-in for the Compose mutable state (shrunk name SnapshotMutableStateImpl; ComposeMutableState, ReadableState, State, MutableState,
 * MutableValue, MutableValueHolder and MutableStateHolder are the names it is seen under). The
 * value lives in a served snapshot state, so a composition that reads it is told when it changes.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;

public final class SnapshotMutableStateImpl<T> implements MutableState<T>, MutableValue<T>, MutableStateHolder<T> {
    final androidx.compose.runtime.MutableState<T> state;

    public SnapshotMutableStateImpl(T value, SnapshotMutationPolicy<T> policy) {
        this.state = SnapshotStateKt.mutableStateOf(value, policy);
    }

    public SnapshotMutableStateImpl(T value) {
        this(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public T getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(T value) {
        state.setValue(value);
    }

    @Override
    public T component1() {
        return getValue();
    }

    @Override
    public Function1<T, kotlin.Unit> component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
