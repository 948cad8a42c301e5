/*
 * A delegating node that draws through a CacheDrawNode and reports its shape to semantics. The
 * constructor builds the draw node around a NodeCallback of kind 10 that receives this node, and
 * registers it with delegate before storing it.
 */
package unnamed;

public final class PainterNode extends DelegatingNode implements SemanticsModifier {
    public float size;
    public FillStyle fill;
    public OutlineShape shape;
    public BorderCache cache;
    public final CacheDrawNode drawNode;
    
    public PainterNode(final float size, final FillStyle fill, final OutlineShape shape) {
        this.size = size;
        this.fill = fill;
        this.shape = shape;
        final NodeCallback onDraw = new NodeCallback(this, (byte)10);
        final CacheDrawNode node = new CacheDrawNode(new CacheDrawScope(), onDraw);
        delegate(node);
        this.drawNode = node;
    }
    
    @Override
    public final boolean isClipped() {
        return false;
    }
    
    @Override
    public final boolean isVisible() {
        return false;
    }
    
    @Override
    public final void drawContent(final SemanticsReceiver receiver) {
        // Only the shape is written to the semantics receiver; size and fill are not.
        SemanticsProperties.setShape(receiver, this.shape);
    }
}
