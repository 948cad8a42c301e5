/*
 * Stand-in for the values a recompose scope tracks; kept, not read.
 */
package unnamed;

public final class ScopeTrackedInstances {
}
