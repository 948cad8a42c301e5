/*
 * Stand-in: a slot of composable content drawn in a labelled box (leading icon, text, ...).
 */
package unnamed;

public interface PaintSlot extends Function2Adapter {
}
