/*
 * Stand-in: the layout node factory that composables hand to the composer.
 */
package unnamed;

public final class rh0 {
    public static final mp T = LayoutNode.CONSTRUCTOR;
}
