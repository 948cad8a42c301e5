/*
 * Small composables of the PDF pages panel: choiceRow picks one of the entries (each shown by its label,
 * the selected one marked), text shows a line of text.
 */
package unnamed;

import java.util.List;

public final class PdfPanelWidgets {
    private PdfPanelWidgets() {
    }

    public static void choiceRow(List entries, Object selected, Function1Adapter label, Function1Adapter onSelect, Modifier modifier, Composer composer, int changed, int defaults) {
        SettingsWidgets.choiceRow(entries, selected, label, onSelect, modifier, composer, changed, defaults);
    }

    public static void text(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        MaterialText.text(text, modifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
    }
}
