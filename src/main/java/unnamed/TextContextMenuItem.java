/*
 * Holds one context-menu entry: a label, an int leading icon and an i70 action, with the key kept
 * by the superclass. toString prints the key, label and icon but not the action.
 */
package unnamed;

public final class TextContextMenuItem extends TextContextMenuComponent {
    public final String label;
    public final int leadingIcon;
    public final i70 action;

    public TextContextMenuItem(Object key, String label, int leadingIcon, i70 action) {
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
