/*
 * Stand-in for Compose's modifier node element: d creates its node, f updates an existing one.
 */
package unnamed;

public abstract class tr0 {
    public abstract nr0 d();

    public abstract void f(nr0 node);
}
