/*
 * A context that a ContextWrapper pairs with a CompletionGate (not Android's Context, which the
 * files import by its full name).
 */
package unnamed;

public interface Context {
}
