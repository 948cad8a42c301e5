/*
 * Stand-in: the cursor's visibility, which blinks when blinking is on and stays shown otherwise.
 */
package unnamed;

public final class CursorBlinkState {
    public final boolean blinks;
    public final v01<Boolean> visible = new v01<>(true);

    public CursorBlinkState(boolean blinks) {
        this.blinks = blinks;
    }
}
