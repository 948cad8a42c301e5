/*
 * Stand-in for Compose's Brush, what a border or background is painted with (SolidBrush is one).
 */
package unnamed;

public interface FillStyle {
}
