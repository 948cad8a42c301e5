/*
 * Stand-in: the scope of a box's content.
 */
package unnamed;

public final class BoxContentScope {
    public static final BoxContentScope INSTANCE = new BoxContentScope();
}
