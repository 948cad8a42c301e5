/*
 * Stand-in for Compose's mutable vector: its items (e) and how many of them count (g).
 */
package unnamed;

public final class du0 {
    public Object[] e;
    public int g;

    public du0(Object... items) {
        this.e = items;
        this.g = items.length;
    }
}
