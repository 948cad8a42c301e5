/*
 * Places one measured item during layout. It subtracts the item's size from the stored width
 * and height to get the free space, and asks the aligner's measure function for an offset from
 * that space and the scope's layout direction. It then places the item at that offset.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutPlacer implements UnaryFunction {
    public final ContentAligner node;

    public final int width;

    public final MeasuredItem placeable;

    public final int height;

    public final MeasuringScope scope;

    public LayoutPlacer(ContentAligner node, int width, MeasuredItem placeable, int height, MeasuringScope scope) {
        this.node = node;
        this.width = width;
        this.placeable = placeable;
        this.height = height;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p0) {
        PlacementContext context = (PlacementContext) p0;
        BinaryFunction measure = this.node.measure;
        MeasuredItem placeable = this.placeable;
        int freeWidth = this.width - placeable.width;
        int freeHeight = this.height - placeable.height;
        // Free width in the high 32 bits, free height in the low 32 bits.
        long freeSpace = (long) freeWidth << 32 | freeHeight & 0xffffffffL;
        PackedOffset offset = (PackedOffset) measure.invoke(new PackedSize(freeSpace), this.scope.getLayoutDirection());
        PlacementContext.place(context, placeable, offset.packedValue);
        return Unit.INSTANCE;
    }
}
