/*
 * Stand-in for the collection library's ordered walk cursor: the slot a walk is at.
 */
package unnamed;

public final class EncodeTask {
    public int current = -1;
}
