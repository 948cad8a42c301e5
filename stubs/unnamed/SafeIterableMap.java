/*
 * Stand-in for the runtime's linked map that iterators may walk while it changes: its first entry.
 */
package unnamed;

public class SafeIterableMap {
    public SafeIterableMapEntry e;
}
