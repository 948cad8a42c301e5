/*
 * Resumption point for PictureManager.writeImageToUri. q stores the delivered result, sets the
 * sign bit of bits, then calls the method again with null arguments and this object.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedOutputStream;
import kotlin.coroutines.Continuation;

public final class ImageWriteContinuation extends SuspendFunctionFrame {
    public final PictureManager owner;
    public BufferedOutputStream output;
    public Uri uri;
    public ObjectContinuation source;
    public int bits;
    public Object value;

    public ImageWriteContinuation(PictureManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.value = obj;
        this.bits |= Integer.MIN_VALUE;
        return owner.writeImageToUri(null, null, this);
    }
}
