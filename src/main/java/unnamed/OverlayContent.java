/*
 * What a box shows over its content (SettingsContentLambda's kind 0), given a reader of the state
 * that the box's listener fills.
 */
package unnamed;

public interface OverlayContent {
    void render(Supplier state, Composer composer, int changed);
}
