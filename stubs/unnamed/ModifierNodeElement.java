/*
 * Stand-in for Compose's modifier node element: d creates its node, f updates an existing one.
 */
package unnamed;

public abstract class ModifierNodeElement {
    public abstract ModifierNode d();

    public abstract void f(ModifierNode node);
}
