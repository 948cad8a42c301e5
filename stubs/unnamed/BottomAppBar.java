/*
 * Stand-in: the bottom bar surface: a node holding its content.
 */
package unnamed;

public final class BottomAppBar {
    public static void bottomAppBar(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object border, Function2Adapter content, Composer composer, int changed, int defaults) {
        composer.startNode(modifier);
        content.h(composer, 6);
        composer.p(true);
    }
}
