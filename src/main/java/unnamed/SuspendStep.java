/*
 * A one-step suspending block, chosen by mode. Mode 2 decodes a picture's bytes into pixels
 * through the PictureManager's decoder; the animated-picture sources use it for each frame that
 * they rebuild as a standalone PNG or WebP. Mode 18 runs a request handler's block with the scope
 * it is started in as the receiver, and ends when the block does. Mode 12 listens for taps on a
 * text field's cursor handle (its pointer-input scope the owner), each shown to the selection
 * manager (the block).
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class SuspendStep extends SuspendLambda implements SuspendFunction2, FrameDecoder {
    public final byte mode;
    public final Object owner;
    /** The block that mode 18 runs. */
    public final Object block;
    public boolean started;
    /** The value the block was invoked with. */
    public Object input;

    public SuspendStep(Object owner, Continuation completion, byte mode) {
        this(owner, null, completion, mode);
    }

    public SuspendStep(Object owner, Object block, Continuation completion, byte mode) {
        super(2, completion);
        this.owner = owner;
        this.block = block;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((SuspendStep) create((Continuation) continuation, value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        SuspendStep step = new SuspendStep(owner, block, completion, mode);
        step.input = value;
        return step;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        switch (mode) {
            case 2:
                // The decoder resumes the completion itself when it suspends.
                return ((ImageEncoder) owner).decodeBytes((byte[]) input, getCompletion());
            case 12: {
                if (started) {
                    return Unit.INSTANCE;
                }
                started = true;
                Cropper manager = (Cropper) block;
                Function1<Offset, Unit> onTap = offset -> {
                    manager.onHandleTap();
                    return Unit.INSTANCE;
                };
                return ScopeRunner.detectTaps((PointerInputScope) owner, onTap, this);
            }
            case 18: {
                if (started) {
                    return Unit.INSTANCE;
                }
                started = true;
                Object outcome = ((SuspendBlock2) block).invoke(input, this);
                return outcome == CoroutineStatus.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No step " + mode);
        }
    }

    @Override
    public Object decode(byte[] bytes, Continuation<? super PixelBitmap> continuation) {
        return invoke(bytes, continuation);
    }
}
