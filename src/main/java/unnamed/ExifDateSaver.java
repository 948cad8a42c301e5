/*
 * Coroutine lambda with two behaviours chosen by kind. For kind 0 it copies the original capture
 * date from the image at source.path onto the given JPEG bytes by way of a temporary file. It
 * returns the bytes unchanged when there is no date or when any step fails. Any other kind
 * launches two child coroutines in the scope, one built from the images and the sink and one from
 * the images and the cropper. invoke builds a fresh instance through create, which records the
 * scope, and then runs invokeSuspend on it.
 */
package unnamed;

import android.media.ExifInterface;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public final class ExifDateSaver extends SuspendLambda implements SuspendFunction2 {
    /**
     * Set by create to the CoroutineScope passed to invoke; it is the only non-final field.
     */
    public Object scope;
    public final Object target;
    public final Object input;
    public final Object resolver;
    public final byte kind;

    public ExifDateSaver(Object input, Object resolver, Object target, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.input = input;
        this.resolver = resolver;
        this.target = target;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.kind) {
            case 0: {
                // Each call gets a new instance carrying the same captured values, so the
                // receiver's own scope is never changed.
                ExifDateSaver saver = new ExifDateSaver((byte[])this.input, (PictureManager)this.resolver, (Dispatcher)this.target, completion, (byte)0);
                saver.scope = value;
                return (Continuation)saver;
            }
            default: {
                ExifDateSaver saver = new ExifDateSaver((Images)this.input, (Sink)this.resolver, (Cropper)this.target, completion, (byte)1);
                saver.scope = value;
                return (Continuation)saver;
            }
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (this.kind) {
            case 0: {
                Continuation completion = (Continuation)continuation;
                // Kind 0 returns the value invokeSuspend produces, while other kinds discard it
                // and return Unit.INSTANCE.
                return ((ExifDateSaver)this.create(completion, (CoroutineScope)coroutineScope)).invokeSuspend(Unit.INSTANCE);
            }
            default:
                ((ExifDateSaver)this.create((Continuation)continuation, (CoroutineScope)coroutineScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope)this.scope;
                CoroutineUtils.throwOnFailure(result);
                PictureManager manager = (PictureManager)this.resolver;
                Dispatcher source = (Dispatcher)this.target;
                byte[] bytes = (byte[])this.input;
                Object outcome;
                try {
                    Uri uri = Uri.parse(source.path);
                    InputStream stream = manager.openInputStream2(uri);
                    File workDir = manager.workDir;
                    outcome = bytes;
                    // With no stream, outcome stays the original bytes.
                    if (stream != null) {
                        String date;
                        try {
                            date = (new ExifInterface(stream)).getAttribute("DateTimeOriginal");
                        } catch (Throwable e) {
                            // The stream is closed with the read error attached and the error is
                            // rethrown, ending as a FailureResult below.
                            BitUtils.closeFinally(stream, e);
                            throw e;
                        }
                        stream.close();
                        // A missing DateTimeOriginal tag also leaves outcome as the original
                        // bytes, and no file is written.
                        if (date != null) {
                            // Write the bytes to a temporary file to carry over the original capture date
                            workDir.mkdirs();
                            File file = new File(workDir, "date_" + System.nanoTime() + ".jpg");
                            try {
                                FileOutputStream output = new FileOutputStream(file);
                                try {
                                    output.write(bytes);
                                } catch (Throwable e) {
                                    BitUtils.closeFinally(output, e);
                                    throw e;
                                }
                                output.close();
                                // Opened by path so that saveAttributes rewrites the tags in the
                                // file just written.
                                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                                exif.setAttribute("DateTimeOriginal", date);
                                exif.setAttribute("DateTimeDigitized", date);
                                exif.saveAttributes();
                                outcome = CoroutineUtils.success(Files.readAllBytes(file.toPath()));
                            } catch (Throwable e) {
                                // A failure deletes the file before rethrowing, and the outer
                                // catch turns the error into a FailureResult.
                                file.delete();
                                throw e;
                            }
                            // The file is deleted as soon as outcome has been built from it.
                            file.delete();
                        }
                    }
                } catch (Throwable e) {
                    // Catches failures from every step, including Uri parsing and opening the
                    // stream.
                    outcome = new FailureResult(e);
                }

                // Falls back to the unchanged bytes on failure
                return !(outcome instanceof FailureResult) ? outcome : bytes;
            }
            default: {
                CoroutineUtils.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope)this.scope;
                Images images;
                // Both launches use the same scope and images; this code sets no order between
                // them and returns Unit.INSTANCE without waiting for either.
                Coroutines.launch$default(coroutineScope, (CoroutineContext)null, (SuspendFunction2)(new CollectionCoroutine(images = (Images)this.input, (Sink)this.resolver, (Continuation)null, (byte)0)), 1);
                Coroutines.launch$default(coroutineScope, (CoroutineContext)null, (SuspendFunction2)(new SuspendStep(images, (Cropper)this.target, (Continuation)null, (byte)12)), 1);
                return Unit.INSTANCE;
            }
        }
    }
}
