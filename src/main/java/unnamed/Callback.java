/*
 * The one-argument function (Function1Adapter) under another name, written through invoke.
 */
package unnamed;

public interface Callback extends UnaryFunction {
}
