/*
 * The picture screens' common pieces: an error message, a two-way choice, a placeholder, notes,
 * titled sections, and sizes written for people.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public final class Widgets {
    public static void errorMessage(String message, Modifier modifier, Composer composer, int changed) {
        composer.startNode(modifier);
        MaterialText.text(message, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        composer.p(true);
    }

    /** One tappable node a choice, marked when selected; a choice that enabled refuses can't be tapped. */
    public static void segmentedChoice(List<?> choices, Object selected, Function1Adapter label, Function1Adapter onSelect, Function1Adapter enabled, Composer composer, int changed, int defaults) {
        composer.startNode(null);
        for (Object choice : choices) {
            Function0Adapter select = () -> onSelect.invoke(choice);
            ModifierChain modifier = new ModifierChain("selected", choice.equals(selected));
            if (enabled == null || Boolean.TRUE.equals(enabled.invoke(choice))) modifier = modifier.c(new ModifierChain("tap", select));
            composer.startNode(modifier).text = (String) label.invoke(choice);
            composer.p(true);
        }
        composer.p(true);
    }

    public static void placeholder(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        note(text, modifier, composer, changed, defaults);
    }

    public static void note(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        MaterialText.text(text, modifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, changed, 0, 262142);
    }

    /** A titled section holding the content. */
    public static void section(String title, Modifier modifier, Function2Adapter content, Composer composer, int changed) {
        composer.startNode(modifier);
        MaterialText.text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        content.h(composer, 6);
        composer.p(true);
    }

    /** A line of text telling what is under way. */
    public static void progressMessage(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        note(text, modifier, composer, changed, defaults);
    }

    public static void hint(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        note(text, modifier, composer, changed, defaults);
    }

    /** A row of choices, as segmentedChoice shows them. */
    public static void choiceRow(List<?> choices, Object selected, Function1Adapter label, Function1Adapter onSelect, Function1Adapter enabled, Composer composer, int changed, int defaults) {
        segmentedChoice(choices, selected, label, onSelect, enabled, composer, changed, defaults);
    }

    /** A switch with its label and state, then its note; the node takes the new state (a Boolean), a tap flips it. */
    public static void switchRow(String label, boolean checked, Function1Adapter onChange, String note, boolean disabled, Composer composer, int changed) {
        Function0Adapter flip = new DeferredAction(new ToggleNode(checked, onChange), (byte) 13);
        composer.startNode(disabled ? null : new ModifierChain("valueChange", onChange).c(new ModifierChain("tap", flip))).text = label + ": " + (checked ? "On" : "Off");
        composer.p(true);
        note(note, null, composer, 0, 0);
    }

    /** A slider with its label and value; the node takes a new value, set to the range's nearest step (an Integer). */
    public static void sliderRow(String label, int value, IntStepRange range, Function1Adapter onChange, int offset, Modifier modifier, Composer composer, int changed, int defaults) {
        Function1Adapter change = v -> onChange.i(range.nearest(((Number) v).floatValue()));
        composer.startNode(ModifierCompanion.INSTANCE.c(modifier == null ? ModifierCompanion.INSTANCE : modifier).c(new ModifierChain("valueChange", change))).text = label + ": " + value;
        composer.p(true);
    }

    /** A width and height in pixels. */
    public static String formatSize(int width, int height) {
        return formatDimensions(width, height);
    }

    public static String formatDimensions(int width, int height) {
        return width + " × " + height + " px";
    }

    /** Bytes as B, KB or MB (1,000 steps), one decimal above bytes. */
    public static String formatFileSize(long bytes) {
        if (bytes < 1000) return bytes + " B";
        if (bytes < 1000_000) return String.format(Locale.ROOT, "%.1f KB", bytes / 1000.0);
        return String.format(Locale.ROOT, "%.1f MB", bytes / 1000_000.0);
    }
}
