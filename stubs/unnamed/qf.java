/*
 * Stand-in for Compose's vertical alignment: a gives a child's offset from its size and the space.
 */
package unnamed;

public interface qf {
    int a(int size, int space);
}
