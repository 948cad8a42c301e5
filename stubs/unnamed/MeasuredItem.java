/*
 * Stand-in: a measured child, with its size and, once placed, its packed position.
 */
package unnamed;

public class MeasuredItem {
    public int width;
    public int height;
    public long position;
}
