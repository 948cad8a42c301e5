/*
 * Stand-in: the composer's mark of a slot not yet filled, under another name (f80.EMPTY).
 */
package unnamed;

public final class Slots {
    public static final Object EMPTY = f80.EMPTY;
}
