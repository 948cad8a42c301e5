/*
 * An action over the editor, by kind: 1 goes back from the tool on top (EditorViewModel.undo).
 */
package unnamed;

import kotlin.Unit;

public final class EditorUndoAction implements Function0Adapter {
    public final Object owner;
    public final byte kind;

    public EditorUndoAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object a() {
        ((EditorViewModel) owner).undo();
        return Unit.INSTANCE;
    }
}
