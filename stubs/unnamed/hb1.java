/*
 * Stand-in: a row's measure policy: its arrangement and vertical alignment.
 */
package unnamed;

public final class hb1 {
    public final Object arrangement;
    public final Object alignment;

    public hb1(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
