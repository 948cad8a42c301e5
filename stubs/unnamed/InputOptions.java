/*
 * Stand-in: a section's input options; kept, not used, as nothing is drawn or typed.
 */
package unnamed;

public final class InputOptions {
}
