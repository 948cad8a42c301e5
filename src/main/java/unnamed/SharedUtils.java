/*
 * Kotlin's coerceIn for ints under a shrunk name; and the text context menu area of a field.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class SharedUtils {
    private SharedUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /**
     * The content inside a node that offers the selection manager's text context menu
     * ("contextMenu"); DispatchFunction composes it again.
     */
    public static void cropperContent(Cropper manager, ContentLambda content, Composer composer, int changed) {
        composer.startNode(new ModifierChain("contextMenu", manager));
        content.h(composer, 0);
        composer.p(true);
    }
}
