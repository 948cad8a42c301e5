/*
 * Callback with one method that takes a ResultCallbackScope and an ObjectContinuation and returns an Object.
 */
package unnamed;

public interface ResultCallback
{
    Object invoke(final ResultCallbackScope p1, final ObjectContinuation p2);
}
