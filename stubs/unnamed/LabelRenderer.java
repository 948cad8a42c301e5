/*
 * Stand-in: content with a label (the label names it for accessibility); emits a node whose tap
 * runs onClick and which holds the content.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LabelRenderer {
    public void render(String label, Boolean enabled, ContentScope scope, Function3 content, Function0 onClick, Composer composer, int changed) {
        or0 modifier = new or0("label", label);
        composer.startNode(onClick != null && enabled ? modifier.c(new or0("tap", onClick)) : modifier);
        content.invoke(scope, composer, 0);
        composer.p(true);
    }
}
