/*
 * Stand-in: the layout node factory under another name (mp).
 */
package unnamed;

public interface NodeConstructor extends mp {
}
