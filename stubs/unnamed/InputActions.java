/*
 * Stand-in: a section's input actions; kept, not used, as nothing is drawn or typed.
 */
package unnamed;

public final class InputActions {
}
