/*
 * Stand-in: the density a drawing is made with; nothing is drawn.
 */
package unnamed;

public class Density {
}
