/*
 * Stand-in for an entry of the linked map SafeIterableMap: g links the next entry, h the previous one.
 */
package unnamed;

public class SafeIterableMapEntry {
    public SafeIterableMapEntry g;
    public SafeIterableMapEntry h;
}
