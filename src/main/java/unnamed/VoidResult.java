/*
 * Another name of kotlin.Unit's one value (Unit.INSTANCE).
 */
package unnamed;

import kotlin.Unit;

public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
