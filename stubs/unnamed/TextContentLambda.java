/*
 * Stand-in for composable content that shows one text (kinds 4 and 5: a list item's title and
 * subtitle).
 */
package unnamed;

import kotlin.Unit;

public final class TextContentLambda implements Function2Adapter {
    public final String text;
    public final byte kind;

    public TextContentLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changed) {
        MaterialText.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
