/*
 * Stand-in: an action run on a tap, under another name (x60).
 */
package unnamed;

public interface ActionSupplier extends x60 {
}
