/*
 * Stand-in: the node setter that takes a modifier.
 */
package unnamed;

public interface ModifierNodeSetter extends NodeValueSetter {
}
