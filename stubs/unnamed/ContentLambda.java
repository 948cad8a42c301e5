/*
 * Stand-in: composable content (composer, changed flags) under another name.
 */
package unnamed;

public interface ContentLambda extends Function2Adapter {
}
