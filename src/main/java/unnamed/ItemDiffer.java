/*
 * Compares two h71 values and reports whether they count as equal.
 */
package unnamed;

public interface ItemDiffer {
    boolean areEqual(h71 a, h71 b);
}
