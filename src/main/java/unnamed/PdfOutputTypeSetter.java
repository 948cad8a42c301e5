/*
 * A choice's setter over its owner, by kind: 2 what the PDF pages make (PdfDocumentBuilder's output
 * type).
 */
package unnamed;

import kotlin.Unit;

public final class PdfOutputTypeSetter implements Function1Adapter {
    public final Object owner;
    public final byte kind;

    public PdfOutputTypeSetter(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object i(Object value) {
        ((PdfDocumentBuilder) owner).outputType.setValue(value);
        return Unit.INSTANCE;
    }
}
