/*
 * Captures every argument of a LabelRenderer.render call and replays that call when invoked with a
 * composer. This lets the render run again with the same supplier, paints, size, shape, colors and
 * style. The second invoke argument is ignored, and each call returns the unit result.
 */
package unnamed;

import kotlin.Unit;

public final class TextLayoutInvoker implements BinaryFunction {
    public final long colorC;
    public final PaintSlot borderPaint;
    public final ValueSupplier supplier;
    public final long colorD;
    public final PaintSlot paint;
    public final short sizeCode;
    public final int flags;
    public final long colorA;
    public final SizeSpec size;
    public final long colorB;
    public final short lineCode;
    public final PaintSlot dividerPaint;
    public final RoundedShape shape;
    public final PaintSlot textPaint;
    public final PaintSlot iconPaint;
    public final TextStyleSpec style;

    public TextLayoutInvoker(ValueSupplier supplier, PaintSlot paint, SizeSpec size, PaintSlot paint2, PaintSlot paint3, PaintSlot paint4, PaintSlot paint5, RoundedShape roundedShape, long l, long l2, long l3, long l4, TextStyleSpec textStyle, int n, int n2, int n3) {
        this.supplier = supplier;
        this.paint = paint;
        this.size = size;
        this.borderPaint = paint2;
        this.textPaint = paint3;
        this.iconPaint = paint4;
        this.dividerPaint = paint5;
        this.shape = roundedShape;
        this.colorA = l;
        this.colorB = l2;
        this.colorC = l3;
        this.colorD = l4;
        this.style = textStyle;
        this.flags = n;
        // The size and line codes are stored as shorts, so values outside the short range wrap;
        // for example, 70000 becomes 4464.
        this.sizeCode = (short) n2;
        this.lineCode = (short) n3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        TextStyleSpec textStyle;
        long l;
        long l2;
        long l3;
        long l4;
        ValueSupplier supplier;
        PaintSlot paint2;
        PaintSlot paint;
        SizeSpec size;
        PaintSlot paint3;
        PaintSlot paint4;
        PaintSlot paint5;
        RoundedShape roundedShape;
        // p0 must be a ComposeContext, and it is passed as the composer after the captured values.
        ComposeContext composer = (ComposeContext) p0;
        supplier = this.supplier;
        paint2 = this.paint;
        size = this.size;
        paint = this.borderPaint;
        paint3 = this.textPaint;
        paint4 = this.iconPaint;
        paint5 = this.dividerPaint;
        roundedShape = this.shape;
        l = this.colorA;
        l2 = this.colorB;
        l3 = this.colorC;
        l4 = this.colorD;
        textStyle = this.style;
        // The low bit is forced on in the first flag word before it is updated, the size code is
        // updated without change, and lineCode is passed to render unchanged.
        int n = FlagUtils.updateChangedFlags(this.flags | 1);
        int n2 = FlagUtils.updateChangedFlags(this.sizeCode);
        LabelRenderer.render(supplier, paint2, size, paint, paint3, paint4, paint5, roundedShape, l, l2, l3, l4, textStyle, composer, n, n2, this.lineCode);
        return Unit.INSTANCE;
    }
}
