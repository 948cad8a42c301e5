/*
 * Stand-in: composition locals of text fields: whether the cursor blinks, and the window status.
 */
package unnamed;

public final class Locals {
    public static final CompositionLocal LOCAL_CURSOR_BLINK = new CompositionLocal(Boolean.TRUE);
    public static final CompositionLocal LOCAL_WINDOW_STATUS = new CompositionLocal(new WindowStatusImpl());
}
