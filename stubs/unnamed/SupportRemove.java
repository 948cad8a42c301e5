/*
 * Stand-in for the linked map's iterator base: a(removed) is told of each entry being removed.
 */
package unnamed;

public abstract class SupportRemove {
    public abstract void a(SafeIterableMapEntry removed);
}
