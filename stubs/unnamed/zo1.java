/*
 * Stand-in for a text context menu component: its key (a).
 */
package unnamed;

public abstract class zo1 {
    public final Object a;

    public zo1(Object key) {
        this.a = key;
    }
}
