/*
 * Stand-in for the collection library's shared empty arrays.
 */
package unnamed;

public final class EmptyArrays {
    public static final int[] INT_ARRAY = new int[0];
}
