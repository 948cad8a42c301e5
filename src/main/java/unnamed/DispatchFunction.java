/*
 * Captures a cropper and a content lambda so that a cropper composable can be called again later.
 * Variant 0 calls SharedUtils.cropperContent and any other variant calls
 * CropperViews.compactContent. Both pass the same constant-derived flags.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchFunction implements BinaryFunction {
    public final byte variant;
    public final Cropper cropper;
    public final ContentLambda content;

    /**
     * The changed argument is not kept; invoke always uses the constant 49.
     */
    public DispatchFunction(Cropper cropper, ContentLambda content, int changed, byte variant) {
        this.variant = variant;
        this.cropper = cropper;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        UiComposer composer = (UiComposer) composerObject;
        ((Integer) changedObject).getClass();
        switch (this.variant) {
            case 0:
                SharedUtils.cropperContent(this.cropper, this.content, composer, ByteUtils.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                CropperViews.compactContent(this.cropper, this.content, composer, ByteUtils.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
