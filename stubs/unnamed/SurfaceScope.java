/*
 * Stand-in: the scope of a surface's content, with the surface's colour.
 */
package unnamed;

public final class SurfaceScope {
    public final long color;

    public SurfaceScope(long color) {
        this.color = color;
    }
}
