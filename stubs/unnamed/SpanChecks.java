/*
 * Whether spanned text holds any span of a kind.
 */
package unnamed;

import android.text.Spanned;

public final class SpanChecks {
    public static boolean hasSpan(Spanned text, Class<?> kind) {
        return text.nextSpanTransition(-1, text.length(), kind) != text.length();
    }
}
