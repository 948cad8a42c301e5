/*
 * The one-argument function (i70) under another name, written through invoke.
 */
package unnamed;

public interface Callback extends UnaryFunction {
}
