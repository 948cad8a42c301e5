/*
 * Stand-in: children spaced a fixed distance apart, placed by the given alignment; kept, not applied.
 */
package unnamed;

public final class SpacedArrangement {
    public final float space;
    public final Object alignment;

    public SpacedArrangement(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
