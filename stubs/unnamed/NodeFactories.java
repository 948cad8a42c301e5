/*
 * Stand-in: the layout node factory that composables hand to the composer (LayoutNode.CONSTRUCTOR).
 */
package unnamed;

public final class NodeFactories {
    public static final NodeConstructor CONSTRUCTOR = LayoutNode.CONSTRUCTOR::create;
}
