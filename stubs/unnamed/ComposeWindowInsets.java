/*
 * Stand-in for Compose's window insets: the space each side takes, in pixels: a bottom, b top, c
 * right and d left.
 */
package unnamed;

public interface ComposeWindowInsets {
    int a(ComposeDensity density);

    int b(ComposeDensity density);

    int c(ComposeDensity density, bh0 direction);

    int d(ComposeDensity density, bh0 direction);
}
