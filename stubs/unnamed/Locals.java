/*
 * Stand-in: composition locals of text fields: whether the cursor blinks, and the window status.
 */
package unnamed;

public final class Locals {
    public static final vz LOCAL_CURSOR_BLINK = new vz(Boolean.TRUE);
    public static final vz LOCAL_WINDOW_STATUS = new vz(new WindowStatusImpl());
}
