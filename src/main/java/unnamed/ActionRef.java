/*
 * What a Resize & convert control writes into its session, by kind: 1 show the original (true) or
 * the result, 2 format, 3 quality, 4 largest file size on or off, 5 and 6 the largest file size,
 * 7 height, 8 keep the shape, 9 the way to give the size, 10 and 11 the percentage, 12 and 13 the
 * longest side, 14 width. Each change but the first works the result out again.
 */
package unnamed;

import kotlin.Unit;

public final class ActionRef implements Function1Adapter {
    public final ResizeSession session;
    public final byte kind;

    public ActionRef(ResizeSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object i(Object value) {
        ResizeSession s = session;
        switch (kind) {
            case 1: s.cancelled.setValue((Boolean) value); return Unit.INSTANCE;
            case 2: s.format.setValue((ImageFormat) value); break;
            case 3: s.quality.setValue((Integer) value); break;
            case 4: s.maxSizeKb.setValue((Boolean) value ? 500 : null); break;
            case 5: case 6: s.maxSizeKb.setValue((Integer) value); break;
            case 7: s.targetHeight.setValue((Integer) value); break;
            case 8: s.keepAspect.setValue((Boolean) value); break;
            case 9: s.scaleMode.setValue((ScaleMode) value); break;
            case 10: case 11: s.percent.setValue((Integer) value); break;
            case 12: case 13: s.maxSide.setValue((Integer) value); break;
            default: s.targetWidth.setValue((Integer) value); break;
        }
        s.update();
        return Unit.INSTANCE;
    }
}
