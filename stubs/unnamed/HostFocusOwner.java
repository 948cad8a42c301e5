/*
 * Stand-in for Compose's focus owner of a host view: f is the focus target that has focus now.
 */
package unnamed;

public final class HostFocusOwner {
    public d50 active;

    public d50 f() {
        return active;
    }
}
