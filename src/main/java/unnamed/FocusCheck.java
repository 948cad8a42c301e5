/*
 * Focus-move callback run with a BeyondBoundsScope event. Mode 0 moves focus toward a FocusTargetNode target through FramesScreenAndFocusSearch.oneDimensionalFocusSearch;
 * any other mode moves within ComposeRect bounds through TwoDimensionalFocusSearch.search, with the stored flags and policy. If owner
 * is no longer the root's current focus owner, it returns TRUE without moving.
 */
package unnamed;

public final class FocusCheck implements Function1Adapter {
    public final byte mode;
    public final FocusTargetNode owner;
    public final FocusTargetNode root;
    public final Object subject;
    public final byte flags;
    public final FocusFoundCallback policy;

    public FocusCheck(FocusTargetNode owner, FocusTargetNode root, Object subject, int flags, FocusFoundCallback policy, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.root = root;
        this.subject = subject;
        // Flags are narrowed to a byte, so only the low 8 bits of the int passed in are kept.
        this.flags = (byte) flags;
        this.policy = policy;
    }

    @Override
    public final Object i(Object obj) {
        Boolean result = null;
        switch (this.mode) {
            case 0: {
                FocusTargetNode target = (FocusTargetNode) this.subject;
                BeyondBoundsScope event = (BeyondBoundsScope) obj;
                if (this.owner != MaterializeAndIconButton.requireOwner(this.root).getFocusOwner().f()) {
                    result = Boolean.TRUE;
                } else {
                    boolean moved = FramesScreenAndFocusSearch.oneDimensionalFocusSearch(this.root, target, this.flags, this.policy);
                    Boolean movedValue = moved;
                    // A successful move returns TRUE. A failed move returns FALSE only when
                    // event.a() is false, and otherwise leaves the result null.
                    if (moved || !event.a()) {
                        result = movedValue;
                    }
                }
                return result;
            }
            default: {
                ComposeRect bounds = (ComposeRect) this.subject;
                BeyondBoundsScope event = (BeyondBoundsScope) obj;
                if (this.owner != MaterializeAndIconButton.requireOwner(this.root).getFocusOwner().f()) {
                    result = Boolean.TRUE;
                } else {
                    boolean moved = TwoDimensionalFocusSearch.search(this.flags, this.policy, this.root, bounds);
                    Boolean movedValue = moved;
                    if (moved || !event.a()) {
                        result = movedValue;
                    }
                }
                return result;
            }
        }
    }
}
