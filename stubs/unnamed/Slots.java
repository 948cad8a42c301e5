/*
 * Stand-in: the composer's mark of a slot not yet filled, under another name (ComposerImpl.EMPTY).
 */
package unnamed;

public final class Slots {
    public static final Object EMPTY = ComposerImpl.EMPTY;
}
