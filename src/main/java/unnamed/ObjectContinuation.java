/*
 * The continuation of a suspending call, under its shrunk name: kotlin's Continuation.
 */
package unnamed;

public interface ObjectContinuation extends kotlin.coroutines.Continuation<Object> {
}
