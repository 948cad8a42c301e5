/*
 * Stand-in: a measured child, with its size.
 */
package unnamed;

public class MeasuredItem {
    public int width;
    public int height;
}
