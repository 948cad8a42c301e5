/*
 * Stand-in: a section's palette spec; kept, not used, as nothing is drawn or typed.
 */
package unnamed;

public final class PaletteSpec {
}
