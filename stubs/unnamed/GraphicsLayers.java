/*
 * Stand-in: the graphics layer modifier (scale, alpha); kept as an element, not drawn.
 */
package unnamed;

public final class GraphicsLayers {
    public static ModifierChain graphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha, float translationX, Object shape, boolean clip, int defaults) {
        return ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("graphicsLayer", new float[] {scaleX, scaleY, alpha}));
    }
}
