/*
 * Splits a file name: its stem before the last dot, and its extension after it.
 */
package unnamed;

public final class TextUtils {
    private TextUtils() {
    }

    /** The name before its last dot, or fallback when it has none. */
    public static String stem(String name, String fallback) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? fallback : name.substring(0, dot);
    }

    /** The name after its last separator, or fallback when it has none. */
    public static String extensionOf(String name, char separator, String fallback) {
        int dot = name.lastIndexOf(separator);
        return dot < 0 ? fallback : name.substring(dot + 1);
    }
}
