/*
 * Text helpers: bytes read as one character each, and a number parsed without an exception.
 */
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    public static String decodeAscii(int start, int end, byte[] bytes) {
        return ByteStrings.decodeString(start, end, bytes);
    }

    public static Long toLongOrNull(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
