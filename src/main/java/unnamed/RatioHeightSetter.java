/*
 * Gives the height that keeps the picture's shape (width / ratio) for the width set.
 */
package unnamed;

import kotlin.Unit;

public final class RatioHeightSetter implements Function0Adapter {
    public final ResizeSession session;
    public final double ratio;

    public RatioHeightSetter(ResizeSession session, double ratio) {
        this.session = session;
        this.ratio = ratio;
    }

    @Override
    public Object a() {
        session.targetHeight.setValue(Math.max(1, (int) Math.round(session.getTargetWidth() / ratio)));
        session.update();
        return Unit.INSTANCE;
    }
}
