/*
 * Compares two ComposeRect values and reports whether they count as equal.
 */
package unnamed;

public interface ItemDiffer {
    boolean areEqual(ComposeRect a, ComposeRect b);
}
