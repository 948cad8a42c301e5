/*
 * Stand-in: the layout node factory under another name (LayoutNodeFactory).
 */
package unnamed;

public interface NodeConstructor extends LayoutNodeFactory {
}
