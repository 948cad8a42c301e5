/*
 * Stand-in: a measurable child that answers intrinsic size questions.
 */
package unnamed;

public interface IntrinsicMeasurable {
}
