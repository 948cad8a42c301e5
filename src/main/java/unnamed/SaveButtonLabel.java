/*
 * A button's label, by kind: 5 the PDF pages' save button (Save), 8 Resize & convert's save
 * button (Save, or Save all for several pictures).
 */
package unnamed;

import kotlin.Unit;

public final class SaveButtonLabel implements Function3Adapter {
    public final Object owner;
    public final byte kind;

    public SaveButtonLabel(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        String label = kind == 8 && ((ResizeSession) owner).hasMultipleImages() ? "Save all" : "Save";
        MaterialText.text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
