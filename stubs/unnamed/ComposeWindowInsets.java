/*
 * Stand-in for Compose's window insets: the space each side takes, in pixels: a bottom, b top, c
 * right and d left.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface ComposeWindowInsets {
    int a(ComposeDensity density);

    int b(ComposeDensity density);

    int c(ComposeDensity density, LayoutDirection direction);

    int d(ComposeDensity density, LayoutDirection direction);
}
