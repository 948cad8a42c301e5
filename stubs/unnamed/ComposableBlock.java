/*
 * Stand-in: a remembered composable lambda (wn) under another name.
 */
package unnamed;

public interface ComposableBlock extends m70 {
}
