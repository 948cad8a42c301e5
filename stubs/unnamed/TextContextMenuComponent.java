/*
 * Stand-in for a text context menu component: its key (a).
 */
package unnamed;

public abstract class TextContextMenuComponent {
    public final Object a;

    public TextContextMenuComponent(Object key) {
        this.a = key;
    }
}
