/*
 * Stand-in: what an image paints; nothing is drawn.
 */
package unnamed;

public class Painter {
}
