/*
 * Stand-in for the collection library's walk cursor: the slot index a walk is at.
 */
package unnamed;

public final class IndexCursor {
    public int index = -1;
}
