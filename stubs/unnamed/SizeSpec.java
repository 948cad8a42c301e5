/*
 * Stand-in: a labelled box's size; kept, not measured.
 */
package unnamed;

public final class SizeSpec {
}
