/*
 * Wraps another MeasureScope so that measurement sees a different layout direction. All density
 * and unit conversions still come from the delegate. Every conversion method forwards straight to
 * delegate, and only getLayoutDirection returns the stored direction. createLayoutResult checks
 * the requested size itself and then builds its own LayoutResult.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import java.util.Map;

public final class ForwardingDensity implements Constraints, MeasureScope {
    public final MeasureScope delegate;
    /**
     * getLayoutDirection returns this in place of the delegate's direction.
     */
    public final LayoutDirection layoutDirection;
    
    public ForwardingDensity(final MeasureScope delegate, final LayoutDirection layoutDirection) {
        this.delegate = delegate;
        this.layoutDirection = layoutDirection;
    }
    
    @Override
    public final int toIntPx(final long n) {
        return this.delegate.toIntPx(n);
    }
    
    @Override
    public final MeasureResult createLayoutResult(final int width, final int height, final Map map, final NodeCallback rulers, final FlowCollector placement) {
        // Negative sizes are clamped to 0 rather than rejected. For example, a width of -5 becomes
        // 0 and a height of 30 stays 30.
        int clampedWidth;
        if (width < 0) {
            clampedWidth = 0;
        }
        else {
            clampedWidth = width;
        }
        int clampedHeight;
        if (height < 0) {
            clampedHeight = 0;
        }
        else {
            clampedHeight = height;
        }
        // A dimension is accepted only if its top 8 bits are clear, which means at most 16777215
        // (2^24 - 1). A width of 16777216 sets bit 24, so Preconditions.fail gets both clamped
        // values in its message.
        if ((clampedWidth & 0xFF000000) != 0x0 || (clampedHeight & 0xFF000000) != 0x0) {
            Preconditions.fail("Size(" + clampedWidth + " x " + clampedHeight + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // The result carries the clamped size together with the given map and rulers.
        return new LayoutResult(clampedWidth, clampedHeight, map, rulers);
    }
    
    @Override
    public final float toSpFromLong(final long n) {
        return this.delegate.toSpFromLong(n);
    }
    
    @Override
    public final int toPxRounded(final float n) {
        return this.delegate.toPxRounded(n);
    }
    
    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }
    
    @Override
    public final long toDpFromLong(final long n) {
        return this.delegate.toDpFromLong(n);
    }
    
    @Override
    public final float toDpFromSp(final long n) {
        return this.delegate.toDpFromSp(n);
    }
    
    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }
    
    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }
    
    @Override
    public final long toSpFromDp(final float n) {
        return this.delegate.toSpFromDp(n);
    }
    
    @Override
    public final boolean isFontScaleNonLinear() {
        return this.delegate.isFontScaleNonLinear();
    }
    
    @Override
    public final long toSpFromFloat(final float n) {
        return this.delegate.toSpFromFloat(n);
    }
    
    @Override
    public final float toDpFromInt(final int n) {
        return this.delegate.toDpFromInt(n);
    }
    
    @Override
    public final long toPxFromSp(final long n) {
        return this.delegate.toPxFromSp(n);
    }
    
    @Override
    public final float toPxFromDp(final float n) {
        return this.delegate.toPxFromDp(n);
    }
    
    @Override
    public final float toSpFromPx(final float n) {
        return this.delegate.toSpFromPx(n);
    }
}
