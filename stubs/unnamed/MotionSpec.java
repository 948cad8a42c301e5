/*
 * Stand-in: an animation spec, known by its kind; animations end at once, as nothing is drawn.
 */
package unnamed;

public final class MotionSpec {
    public final MotionKind kind;

    public MotionSpec(MotionKind kind) {
        this.kind = kind;
    }
}
