/*
 * The PDF options' rows under other names: choices and hints, as the Options screen shows them
 * (SettingsWidgets).
 */
package unnamed;

import java.util.List;

public final class OptionControls {
    public static void choice(List<?> entries, Object selected, FlowCollector label, FlowCollector onSelect, Modifier modifier, Composer composer, int changed, int defaults) {
        SettingsWidgets.choiceRow(entries, selected, label, onSelect, modifier, composer, changed, defaults);
    }

    public static void hint(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        SettingsWidgets.hint(text, modifier, composer, changed, defaults);
    }
}
