/*
 * The bar's sizes, in dp.
 */
package unnamed;

public final class Dimens {
    public static final float BAR_HEIGHT = 4.0f;
    public static final float BAR_VERTICAL_PADDING = 8.0f;
}
