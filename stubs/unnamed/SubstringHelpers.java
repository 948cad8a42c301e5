/*
 * Stand-in for kotlin's string helpers: O is substringAfterLast.
 */
package unnamed;

public final class SubstringHelpers {
    public static String O(String text, char delimiter) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, text);
    }
}
