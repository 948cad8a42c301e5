/*
 * A text field's focus handler: given a FocusState, it copies isFocused (a()) into the field state's
 * flag f. Only when that value changed does it start or stop the input session. When the field
 * gains focus it may launch a BringSelectionEndIntoViewBlock job through BuildersAndHomeScreen.launch,
 * and when it loses focus it clears the selection.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class TextFieldFocusHandler implements Function1Adapter {
    public final LegacyTextFieldState state;
    public final boolean enabled;
    public final TextInputService textInputService;
    public final TextFieldValueWrapper value;
    public final ImeOptions imeOptions;
    public final OffsetMapping offsetMapping;
    public final TextFieldSelectionManager manager;
    public final CoroutineScope coroutineScope;
    public final BringIntoViewRequester bringIntoViewRequester;

    public TextFieldFocusHandler(LegacyTextFieldState state, boolean enabled, TextInputService textInputService, TextFieldValueWrapper value,
                                 ImeOptions imeOptions, OffsetMapping offsetMapping, TextFieldSelectionManager manager, CoroutineScope coroutineScope,
                                 BringIntoViewRequester bringIntoViewRequester) {
        this.state = state;
        this.enabled = enabled;
        this.textInputService = textInputService;
        this.value = value;
        this.imeOptions = imeOptions;
        this.offsetMapping = offsetMapping;
        this.manager = manager;
        this.coroutineScope = coroutineScope;
        this.bringIntoViewRequester = bringIntoViewRequester;
    }

    @Override
    public final Object i(Object p0) {
        FocusState focusState = (FocusState) p0;
        LegacyTextFieldState fieldState = this.state;
        boolean wasFocused = fieldState.b();
        boolean nowFocused = focusState.a();
        kotlin.Unit unit = Unit.INSTANCE;
        // Nothing runs when the stored value already matches, so repeated equal events are
        // ignored.
        if (wasFocused != nowFocused) {
            boolean isFocused = focusState.a();
            fieldState.f.setValue(isFocused);
            boolean fieldFocused = fieldState.b();
            TextFieldValueWrapper currentValue = this.value;
            OffsetMapping mapping = this.offsetMapping;
            TextInputService service = this.textInputService;
            // CrossAxisAlignment.startInputSession runs only when the updated field state reports focus and enabled is true. Otherwise
            // CrossAxisAlignment.endInputSession runs, including for a focused field while disabled.
            if (fieldFocused && enabled) {
                CrossAxisAlignment.startInputSession(service, fieldState, currentValue, imeOptions, mapping);
            } else {
                CrossAxisAlignment.endInputSession(fieldState);
            }

            if (focusState.a()) {
                TextLayoutResultProxy result = fieldState.d();
                // A null result from d() skips the job launch.
                if (result != null) {
                    BringSelectionEndIntoViewBlock bringIntoView = new BringSelectionEndIntoViewBlock(
                            bringIntoViewRequester,
                            currentValue,
                            fieldState,
                            result,
                            mapping,
                            null,
                            (byte) 2
                    );
                    BuildersAndHomeScreen.launch(coroutineScope, null, bringIntoView, 3);
                }
            }
            // This is checked separately from the branch above, so losing focus always ends
            // with manager.d(null).
            if (!focusState.a()) {
                manager.d(null);
            }
        }
        return unit;
    }
}
