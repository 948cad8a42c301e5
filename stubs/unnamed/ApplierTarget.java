/*
 * Stand-in for the Compose runtime's applier as an operation sees it: h removes count nodes at
 * index (Applier's two-int change).
 */
package unnamed;

public interface ApplierTarget {
    void h(int index, int count);
}
