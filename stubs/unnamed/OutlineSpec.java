/*
 * Stand-in: a section's outline spec; kept, not used, as nothing is drawn or typed.
 */
package unnamed;

public final class OutlineSpec {
}
