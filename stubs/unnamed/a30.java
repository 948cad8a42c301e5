/*
 * Stand-in for the runtime's linked map that iterators may walk while it changes: its first entry.
 */
package unnamed;

public class a30 {
    public rb1 e;
}
