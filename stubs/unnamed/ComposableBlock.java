/*
 * Stand-in: a remembered composable lambda (ComposableLambdaImpl) under another name.
 */
package unnamed;

public interface ComposableBlock extends Function2Adapter {
}
