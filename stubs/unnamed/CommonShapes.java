/*
 * Stand-in: shapes that backgrounds and clips are given.
 */
package unnamed;

public final class CommonShapes {
    public static final String RECTANGLE = "rectangle";
}
