/*
 * Stand-in: a shape with rounded corners (radius in dp); kept, not drawn.
 */
package unnamed;

public final class RoundedShape implements OutlineShape {
    public final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }
}
