/*
 * Stand-in for Compose's state object: what a snapshot records as written.
 */
package unnamed;

public interface StateObject {
}
