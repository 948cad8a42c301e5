/*
 * Stand-in: writes one value into a node (measure policy, locals, key hash, modifier).
 */
package unnamed;

public interface NodeValueSetter {
    void set(LayoutNode node, Object value);
}
