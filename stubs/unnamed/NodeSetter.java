/*
 * Stand-in: a node setter under another name (NodeValueSetter).
 */
package unnamed;

public interface NodeSetter extends NodeValueSetter {
}
