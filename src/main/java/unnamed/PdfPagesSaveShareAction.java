/*
 * A button's action over its owner, by kind: 4 saves and 5 shares what the PDF pages make (the PDF
 * or the long picture), as EditorViewModel.launchEdit does it.
 */
package unnamed;

import kotlin.Unit;

public final class PdfPagesSaveShareAction implements Function0Adapter {
    public final Object owner;
    public final byte kind;

    public PdfPagesSaveShareAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object a() {
        ((PdfDocumentBuilder) owner).document.launchEdit(MergeFlag.Merge, kind == 5);
        return Unit.INSTANCE;
    }
}
