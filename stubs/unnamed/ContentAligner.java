/*
 * Stand-in for Compose's wrap-content node: measure gives the child's offset from the free space
 * (a PackedSize) and the layout direction, as a PackedOffset.
 */
package unnamed;

public final class ContentAligner {
    public final BinaryFunction measure;

    public ContentAligner(BinaryFunction measure) {
        this.measure = measure;
    }
}
