/*
 * Stand-in: a layout node's type, with its companion (c) that composables touch before emitting one.
 */
package unnamed;

public interface ComposeUiNodeType {
    ComposeUiNodeType c = new ComposeUiNodeType() {
    };
}
