/*
 * The Options screen's rows: section headers, hints, choices (one tappable node a choice, marked
 * when selected), a slider (a node that takes a new value) and switches (tapping flips them).
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class SettingsWidgets {
    public static void sectionHeader(String title, Modifier modifier, Composer composer, int changed) {
        MaterialText.text(title, SemanticsModifiers.semantics(modifier == null ? ModifierCompanion.INSTANCE : modifier, false, new SwitchFunction((byte) 8)), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, changed, 0, 262142);
    }

    public static void hint(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        Widgets.note(text, modifier, composer, changed, defaults);
    }

    public static String formatDescription(ImageFormat format) {
        return new String[] {"JPEG: small files, for photos.", "PNG: exact pixels and transparency; larger files.", "WebP: small files, with transparency."}[format.ordinal()];
    }

    /**
     * Opens one outer node and then one child node per entry; each child is closed by the p(true)
     * inside the loop and the outer node by the last p(true), so every startNode must stay paired
     * with a p call. An entry is marked selected by equals, so a null selected marks none, and a
     * null entry throws.
     */
    public static void choiceRow(List<?> entries, Object selected, Function1 label, Function1 onSelect, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startNode(modifier);
        for (Object entry : entries) {
            Function0Adapter select = () -> onSelect.invoke(entry);
            // The label function must return a String, since its result is cast.
            composer.startNode(new ModifierChain("selected", entry.equals(selected)).c(new ModifierChain("tap", select))).text = (String) label.invoke(entry);
            composer.p(true);
        }
        composer.p(true);
    }

    /** The slider takes any number and keeps the nearest value of the range. */
    public static void sliderRow(String title, int value, IntStepRange range, Function1 onChange, int defaultValue, Function1 label, Composer composer, int changed, int defaults) {
        // The raw slider value is snapped to the range's nearest value before onChange sees it.
        Function1Adapter change = v -> onChange.invoke(range.nearest(((Number) v).floatValue()));
        // Without a label function the bare int is shown, as in "Quality: 82".
        composer.startNode(new ModifierChain("valueChange", change)).text = title + ": " + (label != null ? label.invoke(value) : value);
        composer.p(true);
    }

    public static void switchRow(String title, boolean checked, Function1 onChange, String description, boolean dense, Composer composer, int changed) {
        // Tapping hands the current checked state to ToggleNode, while a valueChange passes its
        // value straight to onChange.
        Function0Adapter flip = new DeferredAction(new ToggleNode(checked, onChange), (byte) 13);
        Function1Adapter change = v -> onChange.invoke(v);
        composer.startNode(new ModifierChain("checked", checked).c(new ModifierChain("tap", flip)).c(new ModifierChain("valueChange", change))).text = title;
        // The description is composed inside the switch's node, before p(true) closes it.
        hint(description, null, composer, 0, 2);
        composer.p(true);
    }
}
