/*
 * Stand-in: an icon button: a node that runs onClick when tapped; the icon is not drawn.
 */
package unnamed;

public final class ThemedLayouts {
    public static void draw(Supplier onClick, Theme theme, Modifier modifier, Composer composer, int changed) {
        composer.startNode(ModifierCompanion.INSTANCE.c(modifier == null ? ModifierCompanion.INSTANCE : modifier).c(new ModifierChain("tap", onClick)));
        composer.p(true);
    }
}
