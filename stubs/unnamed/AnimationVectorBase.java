/*
 * Stand-in for Compose's animation vector: the values an animation moves between, handed through
 * as they are.
 */
package unnamed;

public abstract class AnimationVectorBase {
}
