/*
 * Stand-in for Compose's window insets: the space each side takes, in pixels: a bottom, b top, c
 * right and d left.
 */
package unnamed;

public interface oy1 {
    int a(mv density);

    int b(mv density);

    int c(mv density, bh0 direction);

    int d(mv density, bh0 direction);
}
