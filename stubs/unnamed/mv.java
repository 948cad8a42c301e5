/*
 * Compose's density under its shrunk name: the served Density.
 */
package unnamed;

public interface mv extends androidx.compose.ui.unit.Density {
}
