/*
 * Stand-in: the shape content is clipped to; nothing is drawn.
 */
package unnamed;

public class Outline {
}
