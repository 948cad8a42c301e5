/*
 * Stand-in for Compose's mutable vector: its items (e) and how many of them count (g).
 */
package unnamed;

public final class ChildNodeVector {
    public Object[] e;
    public int g;

    public ChildNodeVector(Object... items) {
        this.e = items;
        this.g = items.length;
    }
}
