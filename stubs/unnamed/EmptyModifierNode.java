/*
 * Stand-in for the node an empty modifier element makes: it holds nothing.
 */
package unnamed;

public final class EmptyModifierNode extends ModifierNode {
}
