/*
 * Stand-in for the Compose runtime's slot writer, which an operation is handed; the first commit
 * reads nothing of it.
 */
package unnamed;

public interface SlotWriter {
}
