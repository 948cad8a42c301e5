/*
 * Stand-in: the circular progress indicator: an empty node with its modifier.
 */
package unnamed;

public final class CircularProgressIndicator {
    public static void circularProgressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor, int cap, float gap, Composer composer, int changed, int defaults) {
        composer.startNode(ModifierCompanion.INSTANCE.c(modifier == null ? ModifierCompanion.INSTANCE : modifier).c(new ModifierChain("progress", true)));
        composer.p(true);
    }
}
