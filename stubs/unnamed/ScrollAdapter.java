/*
 * Stand-in: Compose's scrollable state: takes a scroll delta in pixels and returns what it used.
 */
package unnamed;

public interface ScrollAdapter {
    float dispatchRawDelta(float delta);
}
