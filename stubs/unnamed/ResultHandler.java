/*
 * Stand-in for a node that handles a result handed to it and gives back what handled it.
 */
package unnamed;

public interface ResultHandler {
    Object handleResult(Object result);
}
