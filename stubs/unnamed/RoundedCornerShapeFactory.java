/*
 * Stand-in: Compose's rounded-corner shape, by the corners' radius in dp.
 */
package unnamed;

public final class RoundedCornerShapeFactory {
    public static Float roundedCornerShape(float radius) {
        return radius;
    }
}
