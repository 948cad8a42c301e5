/*
 * The Resize & convert buttons, by kind: 0 turn left, 1 turn right, 2 mirror left-right, 3 mirror
 * up-down, 4 save, 5 share.
 */
package unnamed;

import kotlin.Unit;

public final class ResizeButtonAction implements Function0Adapter {
    public final ResizeSession session;
    /**
     * Picks the action as listed above; every kind past 3 saves.
     */
    public final byte kind;

    public ResizeButtonAction(ResizeSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object a() {
        ResizeSession s = session;
        switch (kind) {
            // Adding 3 modulo 4 turns back one quarter without going negative: rotation 0 gives 3,
            // rotation 2 gives 1.
            case 0: s.turns.setValue((s.getRotation() + 3) % 4); break;
            case 1: s.turns.setValue((s.getRotation() + 1) % 4); break;
            case 2: s.flipHorizontal.setValue(!s.flipHorizontal.getValue()); break;
            case 3: s.flipVertical.setValue(!s.flipVertical.getValue()); break;
            // Kind 5 saves to share, and any other kind saves plainly; returning here skips the
            // update below.
            default: s.save(kind == 5); return Unit.INSTANCE;
        }
        // Runs only after a turn or a mirror.
        s.update();
        return Unit.INSTANCE;
    }
}
