/*
 * Stand-in for Compose's layout direction, left to right or right to left.
 */
package unnamed;

public enum bh0 {
    Ltr,
    Rtl
}
