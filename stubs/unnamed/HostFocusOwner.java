/*
 * Stand-in for Compose's focus owner of a host view: f is the focus target that has focus now.
 */
package unnamed;

public final class HostFocusOwner {
    public FocusTargetNode active;

    public FocusTargetNode f() {
        return active;
    }
}
