/*
 * Stand-in: the modifier's node setter under another name (ModifierNodeSetter).
 */
package unnamed;

public interface ModifierSetter extends ModifierNodeSetter {
}
