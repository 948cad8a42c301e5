/*
 * Stand-in for a shown UI part's listener: told when it is shown, hidden or dismissed.
 */
package unnamed;

public interface Listener {
    void onShow();

    void onHide();

    void onDismiss();
}
