/*
 * Holds an owner together with its view parts and forwards queries and events to it. Once
 * release() clears the owner, isActive() returns false and handle() answers IGNORED.
 */
package unnamed;


public final class ViewState {
    public RecomposeScopeOwner owner;
    public ScopeTrackedInstances outline;
    public TrackedDerivedStates view;
    public Function2Adapter callback;
    public GroupAnchor validator;
    public int position;
    public int flags;

    public ViewState(RecomposeScopeOwner owner) {
        this.owner = owner;
    }

    public final boolean isActive() {
        RecomposeScopeOwner p = this.owner;
        if (p != null) {
            GroupAnchor p2 = this.validator;
            boolean a = p2 != null ? p2.a() : false;
            return a;
        } else {
            return false;
        }
    }

    public final InvalidationResult handle(Object event) {
        RecomposeScopeOwner p = this.owner;
        if (p != null) {
            InvalidationResult result = p.s(this, event);
            if (result != null) {
                return result;
            }
        }
        return InvalidationResult.IGNORED;
    }

    /**
     * Only the four references below are cleared; validator, position and flags keep their values
     * after release.
     */
    public final void release() {
        RecomposeScopeOwner p = this.owner;
        if (p != null) {
            p.s = true;
            p.x.g();
        }
        this.owner = null;
        this.outline = null;
        this.view = null;
        this.callback = null;
    }

    public final void setFlagged(boolean flag) {
        int flags = this.flags;
        // Bit 32 carries the flag and -33 keeps every other bit, so flags 0x25 cleared becomes
        // 0x05.
        this.flags = flag ? flags | 32 : flags & -33;
    }
}
