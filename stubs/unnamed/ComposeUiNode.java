/*
 * Stand-in: a layout node's type under another name, with its companion (ComposeUiNodeType.c).
 */
package unnamed;

public final class ComposeUiNode {
    public static final ComposeUiNodeType Companion = ComposeUiNodeType.c;
}
