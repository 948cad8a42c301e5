/*
 * Stand-in for the function a focus search hands the target it found (a FocusTargetNode): TRUE when focus
 * moved there.
 */
package unnamed;

public interface FocusFoundCallback extends Function1Adapter {
}
