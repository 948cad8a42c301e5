/*
 * Stand-in: launched effects and labelled content. A launched effect starts its block when its
 * keys first come or change, and the block is cancelled when the slot is forgotten.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class Effects {
    public static final LabelRenderer LABEL_CONTENT = new LabelRenderer();

    static final class Launched implements RememberObserver {
        final Function2 block;
        Job job;

        Launched(Function2 block) {
            this.block = block;
        }

        @Override
        public void onRemembered() {
            // Launches on a new main-thread scope of its own, unlike Compose's LaunchedEffect,
            // which launches in the composition's own coroutine context.
            job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) job.cancel(null);
        }

        @Override
        public void onAbandoned() {
        }
    }

    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        boolean changed = composer.changed(key);
        Object kept = composer.K();
        if (changed || kept == ComposerImpl.EMPTY) composer.e0(new Launched(block));
    }

    public static void launchedEffectTwoKeys(Object key, Object key2, Function2 block, Composer composer) {
        boolean changed = composer.changed(key) | composer.changed(key2);
        Object kept = composer.K();
        if (changed || kept == ComposerImpl.EMPTY) composer.e0(new Launched(block));
    }
}
