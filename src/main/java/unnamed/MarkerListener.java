/*
 * Extends Listener without adding members, so implementing it only tags a type.
 */
package unnamed;

public interface MarkerListener extends Listener {
}
