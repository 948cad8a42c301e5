/*
 * Holds one context-menu entry: a label, an int leading icon and a Function1Adapter action, with the key kept
 * by the superclass. toString prints the key, label and icon but not the action.
 */
package unnamed;

public final class TextContextMenuItem extends TextContextMenuComponent {
    public final String label;
    public final int leadingIcon;
    public final Function1Adapter action;

    public TextContextMenuItem(Object key, String label, int leadingIcon, Function1Adapter action) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.action = action;
    }

    @Override
    public final String toString() {
        return "TextContextMenuItem(key=" + this.a + ", label=\"" + this.label + "\", leadingIcon=" + this.leadingIcon + ")";
    }
}
