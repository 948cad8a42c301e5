/*
 * Stand-in: what a shape is filled with; nothing is drawn.
 */
package unnamed;

public class Brush {
}
