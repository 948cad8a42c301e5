/*
 * Stand-in for a disposable effect kept in a slot: the effect runs when the slot is remembered, and
 * what it returns (a kotlinx DisposableHandle) is disposed when the slot is forgotten.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class DisposableEffectEntry implements RememberObserver {
    final Function1 effect;
    Object disposal;

    public DisposableEffectEntry(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        disposal = effect.invoke(this);
    }

    @Override
    public void onForgotten() {
        if (disposal instanceof DisposableHandle) ((DisposableHandle) disposal).dispose();
        disposal = null;
    }

    @Override
    public void onAbandoned() {
    }
}
