/*
 * Stand-in for the Compose runtime's remember manager, which an operation is handed; the first commit
 * reads nothing of it.
 */
package unnamed;

public interface RememberManager {
}
