/*
 * Stand-in: content with a label (the label names it for accessibility); emits a node whose tap
 * runs onClick and which holds the content.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LabelRenderer {
    public void render(String label, Boolean enabled, ContentScope scope, Function3 content, Function0 onClick, Composer composer, int changed) {
        ModifierChain modifier = new ModifierChain("label", label);
        composer.startNode(onClick != null && enabled ? modifier.c(new ModifierChain("tap", onClick)) : modifier);
        content.invoke(scope, composer, 0);
        composer.p(true);
    }

    /** A labelled box: a node that shows the supplier's text and holds the given slots. */
    public static void render(ValueSupplier supplier, PaintSlot leading, SizeSpec size, PaintSlot border, PaintSlot text, PaintSlot icon, PaintSlot divider, RoundedShape shape, long colorA, long colorB, long colorC, long colorD, TextStyleSpec style, ComposeContext context, int changed, int changed1, int defaults) {
        Composer composer = (Composer) context;
        composer.startNode(ModifierCompanion.INSTANCE).text = String.valueOf(supplier.get());
        for (PaintSlot slot : new PaintSlot[] {leading, border, text, icon, divider}) {
            if (slot != null) slot.h(composer, 0);
        }
        composer.p(true);
    }
}
