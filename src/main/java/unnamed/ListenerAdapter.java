/*
 * Forwards hide and dismiss events to the Presenter by calling its refresh; showing does nothing.
 */
package unnamed;

public final class ListenerAdapter implements Listener {
    public final Presenter owner;

    public ListenerAdapter(Presenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
        this.owner.refresh();
    }

    @Override
    public final void onDismiss() {
        this.owner.refresh();
    }
}
