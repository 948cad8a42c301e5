/*
 * Holds the arguments for one of two scrollbar content lambdas and runs the chosen one when called
 * with a receiver, a composer and a changed mask. Variant 0 renders a scrollbar with a fixed style
 * through ScrollbarRenderer. Variant 1 builds a scrollbar modifier for a list. That variant
 * remembers three objects across recompositions, in a fixed order: a state reader, an adapter and
 * a controller.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

public final class ScrollbarContentLambda implements TriFunction {
    /**
     * Set only by the constructor chosen, and it selects the branch in invoke; subject holds a
     * ScrollbarStyle for variant 0 and a ListScrollState for variant 1.
     */
    public final byte variant;
    public final Object subject;
    public final boolean enabled;
    public final ModelValue model;

    public ScrollbarContentLambda(ModelValue modelValue, ScrollbarStyle scrollbarStyle, boolean enabled) {
        this.variant = 0;
        this.model = modelValue;
        this.subject = scrollbarStyle;
        this.enabled = enabled;
    }

    public ScrollbarContentLambda(ListScrollState listScrollState, boolean enabled, ModelValue modelValue) {
        this.variant = 1;
        this.subject = listScrollState;
        this.enabled = enabled;
        this.model = modelValue;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                ScrollbarStyle scrollbarStyle = (ScrollbarStyle) this.subject;
                ContentScope contentScope = (ContentScope) receiver;
                UiComposer composer = (UiComposer) composerObject;
                ((Integer) changedObject).getClass();
                ScrollbarRenderer.INSTANCE.render(this.model, null, scrollbarStyle, this.enabled, 0L, composer, 196608);
                return Unit.INSTANCE;
            }
            default: {
                ListScrollState listScrollState = (ListScrollState) this.subject;
                MutableValue orientationState = listScrollState.layoutInfo;
                UiModifier modifier = (UiModifier) receiver;
                UiComposer composer = (UiComposer) composerObject;
                ((Integer) changedObject).getClass();
                composer.startReplaceGroup(-2137546592);
                // naturalDirection is true for vertical scrolling, and for horizontal scrolling
                // only when the layout is not right-to-left.
                boolean isRtl = composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) == LayoutDirection.Rtl;
                boolean naturalDirection = ((Orientation) orientationState.getValue()) == Orientation.Vertical || !isRtl;
                boolean stateChanged = composer.changed(listScrollState);
                Marker empty = ComposerSentinels.EMPTY;
                // The remembered reads must keep this order inside the replace group: each
                // rememberedValue call takes the next stored slot, so inserting or reordering
                // reads would hand back the wrong objects.
                Object remembered = composer.rememberedValue();
                if (stateChanged || remembered == empty) {
                    remembered = new StateReaderLambda(listScrollState, (byte) 24);
                    composer.updateRememberedValue(remembered);
                }
                MutableStateHolder holder = MutableStateFactory.rememberUpdated((UnaryFunction) remembered, composer);
                Object remembered2 = composer.rememberedValue();
                // The adapter is created only on the first pass, with no key, and reaches the
                // latest reader through holder.
                if (remembered2 == empty) {
                    DelegatingAdapter adapter = new DelegatingAdapter(new StateLambda(holder, (byte) 6));
                    composer.updateRememberedValue(adapter);
                    remembered2 = adapter;
                }
                ScrollAdapter scrollAdapter = (ScrollAdapter) remembered2;
                // The controller is rebuilt when either the adapter or the scroll state changes
                // identity.
                boolean adapterChanged = composer.changed(scrollAdapter) | composer.changed(listScrollState);
                Object remembered3 = composer.rememberedValue();
                if (adapterChanged || remembered3 == empty) {
                    remembered3 = new ScrollbarController(scrollAdapter, listScrollState);
                    composer.updateRememberedValue(remembered3);
                }
                // The scrollbar is enabled only when the flag is set and the thumb state is
                // nonzero.
                UiModifier result = ScrollbarModifiers.scrollbar((ScrollbarController) remembered3, (Orientation) orientationState.getValue(),
                        this.enabled && listScrollState.viewportSize.g() != 0.0f, naturalDirection, this.model);
                composer.endReplaceGroup(false);
                return result;
            }
        }
    }
}
