/*
 * Reads PNG data: the signature and big-endian unsigned 32-bit numbers.
 */
package unnamed;

/**
 * Reads PNG data (the signature check and big-endian unsigned 32-bit numbers), needing no
 * instance.
 */
public final class ByteReader {
    private ByteReader() {
    }

    /**
     * Input shorter than PngImageSource.PNG_SIGNATURE is rejected before the byte-by-byte
     * comparison, so it never reads past the array.
     */
    public static boolean isPng(byte[] bytes) {
        byte[] signature = PngImageSource.PNG_SIGNATURE;
        if (bytes.length < signature.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            if (bytes[i] != signature[i]) {
                return false;
            }
        }
        return true;
    }

    public static long readUInt32Be(byte[] bytes, int offset) {
        // Only the first byte is widened to long before the shift by 24, so a top byte of 0x80 or
        // more stays positive: FF 00 00 01 gives 4278190081, not a negative int.
        return (bytes[offset] & 0xffL) << 24 | (bytes[offset + 1] & 0xff) << 16 | (bytes[offset + 2] & 0xff) << 8
                | bytes[offset + 3] & 0xff;
    }
}
