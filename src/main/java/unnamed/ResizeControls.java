/*
 * The Resize & convert screen's controls: the Options screen's rows (SettingsWidgets), a number
 * field that takes typed values within its range, and the result's sizes.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import java.util.List;
import kotlin.Unit;

public final class ResizeControls {
    public static void choiceRow(List<?> entries, Object selected, Function1Adapter label, Function1Adapter onSelect, Modifier modifier, Composer composer, int changed, int defaults) {
        SettingsWidgets.choiceRow(entries, selected, label, onSelect, modifier, composer, changed, defaults);
    }

    public static void sliderRow(String title, int value, FieldIntStepRange range, Function1Adapter onChange, int defaultValue, Function1Adapter label, Composer composer, int changed, int defaults) {
        SettingsWidgets.sliderRow(title, value, range, onChange, defaultValue, label, composer, changed, defaults);
    }

    public static void switchRow(String title, boolean checked, Function1Adapter onChange, String description, boolean dense, Composer composer, int changed) {
        SettingsWidgets.switchRow(title, checked, onChange, description, dense, composer, changed);
    }

    public static void hint(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        SettingsWidgets.hint(text, modifier, composer, changed, defaults);
    }

    public static String formatHint(ImageFormat format) {
        return SettingsWidgets.formatDescription(format);
    }

    /** A text field showing "title: value unit"; a typed value is kept within the range, text that is no number is ignored. */
    public static void numberField(String title, int value, Function1Adapter onChange, Modifier modifier, FieldIntStepRange range, String unit, Composer composer, int changed) {
        Function1Adapter change = typed -> {
            Integer number = kotlin.text.StringsKt.toIntOrNull(String.valueOf(typed).trim());
            return number == null ? Unit.INSTANCE : onChange.invoke(Math.max(range.first, Math.min(range.last, number)));
        };
        // The field's scroll position, and the modifier that scrolls it within its text (ScrollbarContentLambda).
        Object position = composer.K();
        if (position == ComposerImpl.EMPTY) {
            position = new ListScrollState(Orientation.Horizontal, 0.0F);
            composer.e0(position);
        }
        Modifier scroll = (Modifier) new ScrollbarContentLambda((ListScrollState) position, true, null).invoke(ModifierCompanion.INSTANCE, composer, 0);
        CoreTextField.show(String.valueOf(value), title + ": " + value + " " + unit, ModifierCompanion.INSTANCE.c(modifier == null ? ModifierCompanion.INSTANCE : modifier).c(scroll).c(new ModifierChain("valueChange", change)), composer);
    }

    public static String formatDimensions(int width, int height) {
        return Widgets.formatDimensions(width, height);
    }

    public static String formatBytes(long bytes) {
        return Widgets.formatFileSize(bytes);
    }
}
