/*
 * Stand-in for the runtime's kept state of moved content, as the apply loop pairs it with its
 * ContentReference.
 */
package unnamed;

public class ContentState {
}
