/*
 * Stand-in for what shows a UI part and refreshes it when the part's state changes.
 */
package unnamed;

public interface Presenter {
    void refresh();
}
