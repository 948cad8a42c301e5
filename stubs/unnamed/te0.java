/*
 * Stand-in: which intrinsic size is asked for.
 */
package unnamed;

public enum te0 {
    Min, Max
}
