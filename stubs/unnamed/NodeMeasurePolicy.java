/*
 * Stand-in: a box's measure policy, as the node setters take it.
 */
package unnamed;

public interface NodeMeasurePolicy {
}
