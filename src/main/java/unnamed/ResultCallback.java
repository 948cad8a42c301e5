/*
 * Callback with one method that takes a bp1 and an ObjectContinuation and returns an Object.
 */
package unnamed;

public interface ResultCallback
{
    Object invoke(final bp1 p1, final ObjectContinuation p2);
}
