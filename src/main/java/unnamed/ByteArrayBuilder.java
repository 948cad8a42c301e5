/*
 * A growing byte array: buffer holds the bytes written so far in its first size places.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder {
    public byte[] buffer = new byte[256];
    public int size;

    public void append(byte[] bytes) {
        if (size + bytes.length > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, size + bytes.length));
        }
        System.arraycopy(bytes, 0, buffer, size, bytes.length);
        size += bytes.length;
    }
}
