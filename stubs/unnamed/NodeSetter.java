/*
 * Stand-in: a node setter under another name (ro).
 */
package unnamed;

public interface NodeSetter extends ro {
}
