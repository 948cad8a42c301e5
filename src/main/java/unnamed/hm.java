/*
 * How wide a combined picture is: as wide as its narrowest picture, or as its widest.
 */
package unnamed;

public enum hm {
    Narrowest,
    Widest;
}
