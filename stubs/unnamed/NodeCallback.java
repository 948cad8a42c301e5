/*
 * Stand-in for the rulers a Compose measure result carries, provided when its layout is placed.
 */
package unnamed;

public interface NodeCallback {
}
