/*
 * Stand-in: the icon composable; emits a node for the icon, which is not drawn.
 */
package unnamed;

public final class IconComposables {
    public static void icon(VectorImage image, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        composer.startNode(modifier);
        composer.p(true);
    }
}
