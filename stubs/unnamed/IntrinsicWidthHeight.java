/*
 * Stand-in: the side an intrinsic size is asked for.
 */
package unnamed;

public enum IntrinsicWidthHeight {
    Width, Height
}
