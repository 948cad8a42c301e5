/*
 * Stand-in: an area with a pointer icon: a node holding its content; the icon is not shown.
 */
package unnamed;

public final class Pointer {
    public static void dispatch(Cursor icon, Size size, SuspendFunction2 content, Composer composer, int changed) {
        composer.startNode(null);
        content.invoke(composer, 0);
        composer.p(true);
    }
}
