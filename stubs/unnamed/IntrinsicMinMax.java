/*
 * Stand-in: which intrinsic size is asked for.
 */
package unnamed;

public enum IntrinsicMinMax {
    Min, Max
}
