/*
 * The combined picture's setters on the PDF pages screen: kind 0 its width (PictureWidthMode), 1 the white
 * space around its pictures (a Margin); both are kept by the PdfDocumentBuilder.
 */
package unnamed;

import kotlin.Unit;

public final class BuilderOptionSetter implements FlowCollector {
    public final PdfDocumentBuilder builder;
    public final byte kind;

    public BuilderOptionSetter(PdfDocumentBuilder builder, byte kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value) {
        (kind == 0 ? builder.sizeMode : builder.compressionLevel).setValue(value);
        return Unit.INSTANCE;
    }
}
