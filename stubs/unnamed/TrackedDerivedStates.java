/*
 * Stand-in for the derived states a recompose scope tracks; kept, not read.
 */
package unnamed;

public final class TrackedDerivedStates {
}
