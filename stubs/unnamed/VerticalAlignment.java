/*
 * Stand-in for Compose's vertical alignment: a gives a child's offset from its size and the space.
 */
package unnamed;

public interface VerticalAlignment {
    int a(int size, int space);
}
