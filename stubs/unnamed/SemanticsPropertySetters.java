/*
 * Stand-in for Compose's semantics property setters: setHeading marks a heading, setRole sets the role (0 Button,
 * 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList).
 */
package unnamed;

public final class SemanticsPropertySetters {
    public static void setHeading(SemanticsPropertyReceiver properties) {
        properties.put("heading", true);
    }

    public static void setRole(SemanticsPropertyReceiver properties, int role) {
        properties.put("role", role);
    }
}
