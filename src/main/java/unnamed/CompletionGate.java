/*
 * A one-argument function (UnaryFunction) that a context carries, such as a drawing step run on a
 * scope.
 */
package unnamed;

public interface CompletionGate extends UnaryFunction {
}
