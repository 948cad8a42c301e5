/*
 * Stand-in: the type of EditAdjustments' look field, which the pending focus search (FocusCheck,
 * ItemDiffer) also uses for bounds. No line in the build calls a member of it, so it has none.
 */
package unnamed;

public interface h71 {
}
