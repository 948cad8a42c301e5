/*
 * Reads text stored in bytes, one character per byte.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class ByteStrings {
    private ByteStrings() {
    }

    /** The bytes from start up to end as ASCII text. */
    public static String decodeString(int start, int end, byte[] bytes) {
        return new String(bytes, start, end - start, StandardCharsets.ISO_8859_1);
    }
}
