/*
 * Stand-in: an animated drawing (progress shown over time); emits an empty node, as nothing is
 * drawn.
 */
package unnamed;

public final class RenderCall {
    public static void render(Size size, long time, float alpha, long seed, int reversed, float offset, Composer composer, int changed, int mode) {
        OpenNodeUpdater.spacer(composer, ModifierCompanion.INSTANCE);
    }
}
