/*
 * Stand-in: the Material slider's defaults. render is the slider's thumb: a node of its own inside
 * the slider's node, carrying the interaction source it reports presses to; nothing is drawn.
 */
package unnamed;

public final class ScrollbarRenderer {
    public static final ScrollbarRenderer INSTANCE = new ScrollbarRenderer();

    public void render(ModelValue source, Modifier modifier, ScrollbarStyle colors, boolean enabled, long thumbSize, Composer composer, int changed) {
        composer.startNode(ModifierCompanion.INSTANCE.c(modifier == null ? ModifierCompanion.INSTANCE : modifier).c(new ModifierChain("interactions", source)));
        composer.p(true);
    }
}
