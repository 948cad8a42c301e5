/*
 * The cursor's blink effect as the text field names it: MultiStepCoroutine's body 10, which shows
 * the cursor and blinks it while the effect runs.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class BlinkLambda extends MultiStepCoroutine {
    public BlinkLambda(CursorBlinkState state, Object continuation, byte kind) {
        super(state, (Continuation) continuation, kind);
    }
}
