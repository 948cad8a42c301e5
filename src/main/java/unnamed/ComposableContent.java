/*
 * Composable lambda that wraps a content block built from its captured state and hands it to the
 * host. It stores the model, crop host, scroll and size states, task queue, cropper and density
 * values given at construction. When invoked, it builds an InnerTextField holding all that state except the
 * host, wraps it in a keyed lambda and calls the host with it. It asks the composer to skip the
 * work when the composer reports it may.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ComposableContent implements Function2Adapter {
    public final ComposableLambdaImpl host;
    public final NamedTextStyle model;
    public final LegacyTextFieldState cropHost;
    public final boolean enabled;
    public final int level;
    public final boolean active;
    public final TextFieldScrollerPosition scrollState;
    public final TextFieldValueWrapper bounds;
    public final NoWhenBranchThrower unreachable;
    public final ModifierChain size;
    public final ModifierChain minSize;
    public final ModifierChain maxSize;
    public final ModifierChain preferredSize;
    public final BringIntoViewRequester tasks;
    public final TextFieldSelectionManager cropper;
    public final boolean flag;
    public final KeyboardActions mode;
    public final CoroutineScope scope;
    public final Function1Adapter collector;
    public final OffsetMapping density2;
    public final ComposeDensity density;

    public ComposableContent(ComposableLambdaImpl host, NamedTextStyle model, LegacyTextFieldState cropHost, int enabled, int level, boolean active, TextFieldScrollerPosition scrollState, TextFieldValueWrapper bounds, NoWhenBranchThrower unreachable, ModifierChain size, ModifierChain minSize, ModifierChain maxSize, ModifierChain preferredSize, BringIntoViewRequester tasks, TextFieldSelectionManager cropper, boolean flag, KeyboardActions mode, CoroutineScope scope, Function1Adapter collector, OffsetMapping density2, ComposeDensity density) {
        this.host = host;
        this.model = model;
        this.cropHost = cropHost;
        // Stored as a boolean (non-zero means true) and turned back into 1 or 0 when passed to er.
        this.enabled = enabled != 0;
        this.level = level;
        this.active = active;
        this.scrollState = scrollState;
        this.bounds = bounds;
        this.unreachable = unreachable;
        this.size = size;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.preferredSize = preferredSize;
        this.tasks = tasks;
        this.cropper = cropper;
        this.flag = flag;
        this.mode = mode;
        this.scope = scope;
        this.collector = collector;
        this.density2 = density2;
        this.density = density;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        int changed = (Integer) obj2;
        // The low bit of changed and a test of whether the two low bits equal 2 decide whether to
        // run. When N returns false, Q skips the body.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            // Content lambda registered with key -44346382, capturing every field except host in
            // an InnerTextField.
            ComposableLambdaImpl content = CrossAxisAlignment.N(-44346382, new InnerTextField(this.model, this.cropHost, this.enabled ? 1 : 0, this.level, this.active, this.scrollState, this.bounds, this.unreachable, this.size, this.minSize, this.maxSize, this.preferredSize, this.tasks, this.cropper, this.flag, this.mode, this.scope, this.collector, this.density2, this.density), composer);
            // 6 is the changed mask passed along with the content to the host's f.
            Integer num = 6;
            this.host.f(content, composer, num);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
