/*
 * The cursor's blink state as the text field names it: TimerHolder, whose alpha blinks when
 * blinking is on and stays shown otherwise.
 */
package unnamed;

public final class CursorBlinkState extends TimerHolder {
    public CursorBlinkState(boolean blinks) {
        super(blinks);
    }
}
