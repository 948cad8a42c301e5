/*
 * Stand-in: the kinds of motion a theme gives specs for.
 */
package unnamed;

public enum MotionKind {
    FastEffects, FastSpatial
}
