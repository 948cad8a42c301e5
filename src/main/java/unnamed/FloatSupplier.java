/*
 * Returns the stored float, boxed as a Float, from every a() call.
 */
package unnamed;

public final class FloatSupplier implements Function0Adapter {
    public final float value;

    public FloatSupplier(float value) {
        this.value = value;
    }

    @Override
    public final Object a() {
        return value;
    }
}
