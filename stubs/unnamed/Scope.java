/*
 * Stand-in: the scope a drawing is made in; nothing is drawn.
 */
package unnamed;

public class Scope {
}
