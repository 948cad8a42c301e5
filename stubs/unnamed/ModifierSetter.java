/*
 * Stand-in: the modifier's node setter under another name (ao).
 */
package unnamed;

public interface ModifierSetter extends ao {
}
