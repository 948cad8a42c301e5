/*
 * Compose's density under its shrunk name: the served Density; getDensity2 is its density.
 */
package unnamed;

public interface ComposeDensity extends androidx.compose.ui.unit.Density {
    default float getDensity2() {
        return getDensity();
    }
}
