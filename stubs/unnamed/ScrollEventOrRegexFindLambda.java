/*
 * Stand-in for kotlin's small lambdas under one shrunk name, by kind. Kind 1: reads a scroll scope's
 * position and, when it moved since the last read, sends a scroll event by that much through the
 * accessibility delegate (ComposeAccessibilityDelegate). Kind 23: the first match of a DigitRunRegex's pattern in a text, from its
 * start (kotlin's Regex finds it), or null.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;
import java.util.Collections;
import kotlin.Unit;
import kotlin.text.Regex;

public final class ScrollEventOrRegexFindLambda implements Function0Adapter {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ScrollEventOrRegexFindLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind == 1) {
            ScrollObservationScope scope = (ScrollObservationScope) first;
            float position = ((Number) scope.position.a()).floatValue();
            if (scope.lastPosition != null && position != scope.lastPosition) {
                AccessibilityEvent event = new AccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SCROLLED);
                event.setScrollDeltaY(Math.round(position - scope.lastPosition));
                ((ComposeAccessibilityDelegate) second).onSend.i(event);
            }
            scope.lastPosition = position;
            return Unit.INSTANCE;
        }
        DigitRunRegex regex = (DigitRunRegex) first;
        return new Regex(regex.e.pattern(), Collections.emptySet()).find((CharSequence) second, 0);
    }
}
