/*
 * Stand-in for the source an item holder keeps.
 */
package unnamed;

public class u61 {
}
