/*
 * Stand-in for the collection library's shared defaults.
 */
package unnamed;

public final class Defaults {
    public static final Object[] EMPTY_VALUES = new Object[0];
    /** What a lookup through a detached node gives: nothing. */
    public static final Object NONE = new Object();
}
