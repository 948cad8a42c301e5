/*
 * Stand-in: kotlin's blank-string check.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringChecks {
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
