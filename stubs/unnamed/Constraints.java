/*
 * Stand-in for Compose's density as a measure scope gives it: the density and font scale and the
 * conversions between dp, sp and pixels over them.
 */
package unnamed;

public interface Constraints {
    float getDensity();

    float getFontScale();

    int toIntPx(long sp);

    float toSpFromLong(long sp);

    int toPxRounded(float dp);

    long toDpFromLong(long size);

    float toDpFromSp(long sp);

    long toSpFromDp(float dp);

    long toSpFromFloat(float px);

    float toDpFromInt(int px);

    long toPxFromSp(long size);

    float toPxFromDp(float dp);

    float toSpFromPx(float px);
}
