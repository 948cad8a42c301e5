/*
 * Stand-in for Compose's result of invalidating a recompose scope: ignored, or scheduled for the
 * next pass.
 */
package unnamed;

public enum InvalidationResult {
    IGNORED,
    SCHEDULED
}
