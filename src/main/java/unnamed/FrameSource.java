/*
 * The frames of an animated picture (GIF, animated PNG or WebP): the canvas size, each frame's
 * place, delay and disposal, and each frame's own pixels, decoded on demand.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FrameSource {
    int getWidth();

    int getHeight();

    List<FrameInfo> getFrames();

    /** The pixels of one frame, frame-sized, packed ARGB. */
    Object decodeFrame(int index, Continuation<? super Object> continuation);

    /** Releases what the frames are read from; nothing to release by default. */
    default void close() {
    }
}
