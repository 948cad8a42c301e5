/*
 * A choice's setter over its owner, by kind: 2 what the PDF pages make (PdfDocumentBuilder's output
 * type).
 */
package unnamed;

public final class rq0 implements i70 {
    public final Object owner;
    public final byte kind;

    public rq0(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object i(Object value) {
        ((PdfDocumentBuilder) owner).outputType.setValue(value);
        return lv1.a;
    }
}
