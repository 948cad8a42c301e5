/*
 * A text field's decoration content: a composable lambda that wraps the inner field built from its
 * captured state and hands it to the host (the decoration). It stores the style, the field state,
 * the scroller, the value, the size modifiers, the bring-into-view requester, the selection
 * manager, the offset mapping and the density given at construction. When invoked, it builds an
 * InnerTextField holding all that state except the host, wraps it in a keyed lambda and calls the
 * host with it. It asks the composer to skip the work when the composer reports it may.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class TextFieldDecorationContent implements Function2Adapter {
    public final ComposableLambdaImpl host;
    public final NamedTextStyle style;
    public final LegacyTextFieldState state;
    public final boolean enabled;
    public final int level;
    public final boolean active;
    public final TextFieldScrollerPosition scroller;
    public final TextFieldValueWrapper value;
    public final NoWhenBranchThrower transformation;
    public final ModifierChain size;
    public final ModifierChain minSize;
    public final ModifierChain maxSize;
    public final ModifierChain preferredSize;
    public final BringIntoViewRequester bringIntoView;
    public final TextFieldSelectionManager manager;
    public final boolean flag;
    public final KeyboardActions actions;
    public final CoroutineScope scope;
    public final Function1Adapter onTextLayout;
    public final OffsetMapping mapping;
    public final ComposeDensity density;

    public TextFieldDecorationContent(ComposableLambdaImpl host, NamedTextStyle style, LegacyTextFieldState state, int enabled, int level, boolean active, TextFieldScrollerPosition scroller, TextFieldValueWrapper value, NoWhenBranchThrower transformation, ModifierChain size, ModifierChain minSize, ModifierChain maxSize, ModifierChain preferredSize, BringIntoViewRequester bringIntoView, TextFieldSelectionManager manager, boolean flag, KeyboardActions actions, CoroutineScope scope, Function1Adapter onTextLayout, OffsetMapping mapping, ComposeDensity density) {
        this.host = host;
        this.style = style;
        this.state = state;
        // Stored as a boolean (non-zero means true) and turned back into 1 or 0 when passed to InnerTextField.
        this.enabled = enabled != 0;
        this.level = level;
        this.active = active;
        this.scroller = scroller;
        this.value = value;
        this.transformation = transformation;
        this.size = size;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.preferredSize = preferredSize;
        this.bringIntoView = bringIntoView;
        this.manager = manager;
        this.flag = flag;
        this.actions = actions;
        this.scope = scope;
        this.onTextLayout = onTextLayout;
        this.mapping = mapping;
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
            ComposableLambdaImpl content = CrossAxisAlignment.rememberComposableLambda(-44346382, new InnerTextField(this.style, this.state, this.enabled ? 1 : 0, this.level, this.active, this.scroller, this.value, this.transformation, this.size, this.minSize, this.maxSize, this.preferredSize, this.bringIntoView, this.manager, this.flag, this.actions, this.scope, this.onTextLayout, this.mapping, this.density), composer);
            // 6 is the changed mask passed along with the content to the host's f.
            Integer num = 6;
            this.host.f(content, composer, num);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
