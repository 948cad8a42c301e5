/*
 * Stand-in: what emits a component's interactions.
 */
package unnamed;

public class Emitter {
}
