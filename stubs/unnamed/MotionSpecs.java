/*
 * Stand-in: the theme's motion spec of a kind.
 */
package unnamed;

public final class MotionSpecs {
    public static MotionSpec spec(MotionKind kind, Composer composer) {
        return new MotionSpec(kind);
    }
}
