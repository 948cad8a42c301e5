/*
 * Another name of kotlin.Unit's one value (lv1.a).
 */
package unnamed;

import kotlin.Unit;

public final class VoidResult {
    public static final Unit INSTANCE = lv1.a;
}
