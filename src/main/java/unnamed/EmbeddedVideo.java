/*
 * The video inside a motion photo: the picture's bytes from offset on, read in place.
 */
package unnamed;

import android.media.MediaDataSource;

public final class EmbeddedVideo extends MediaDataSource {
    private final byte[] bytes;
    private final int offset;

    public EmbeddedVideo(byte[] bytes, int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }

    @Override
    public int readAt(long position, byte[] buffer, int bufferOffset, int size) {
        // position counts from offset, so position 0 is the video's first byte; a start at or past
        // the array's end returns -1, which MediaDataSource reads as end of data.
        long start = offset + position;
        if (start >= bytes.length) {
            return -1;
        }
        // A read near the end is cut short: with 100 bytes left and size 4096, 100 bytes are
        // copied and 100 is returned.
        int count = (int) Math.min(size, bytes.length - start);
        System.arraycopy(bytes, (int) start, buffer, bufferOffset, count);
        return count;
    }

    @Override
    public long getSize() {
        // Only the bytes from offset on count toward the size.
        return bytes.length - offset;
    }

    @Override
    public void close() {
    }
}
