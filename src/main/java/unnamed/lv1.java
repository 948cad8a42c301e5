/*
 * Shrunk name of kotlin.Unit: a is its one value. UnitValue, UnitResult and VoidResult point here.
 */
package unnamed;

import kotlin.Unit;

public final class lv1 {
    public static final Unit a = Unit.INSTANCE;
}
