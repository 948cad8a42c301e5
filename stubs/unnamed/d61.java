/*
 * Stand-in: the circular progress indicator: an empty node with its modifier.
 */
package unnamed;

public final class d61 {
    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int cap, float gap, Composer composer, int changed, int defaults) {
        composer.startNode(lr0.a.c(modifier == null ? lr0.a : modifier).c(new ModifierChain("progress", true)));
        composer.p(true);
    }
}
