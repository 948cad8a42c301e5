/*
 * Stand-in for the Compose runtime's operation error context, which an operation is handed; the first commit
 * reads nothing of it.
 */
package unnamed;

public interface OperationErrorContext {
}
