/*
 * Stand-in: an arrangement that puts the given space between children, aligned as given.
 */
package unnamed;

public final class SpacedAlignedArrangement implements ColumnArrangement {
    public final float space;
    public final Object alignment;

    public SpacedAlignedArrangement(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
