/*
 * Composable content of the Options screen (kind 3): the app's version.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableContentLambda implements Function2Adapter {
    public final PictureManager manager;
    public final byte kind;

    public ComposableContentLambda(PictureManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changed) {
        // Casting manager to ImageEncoder throws ClassCastException whenever this content composes
        // with a manager of another type. The composer comes in as an Object and is cast before
        // the version name is drawn.
        MaterialText.text(((ImageEncoder) manager).getVersionName(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
