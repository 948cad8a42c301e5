/*
 * Stand-in: an action run on a tap, under another name (Function0Adapter).
 */
package unnamed;

public interface ActionSupplier extends Function0Adapter {
}
