/*
 * Stand-in for the function a focus search hands the target it found (a d50): TRUE when focus
 * moved there.
 */
package unnamed;

public interface FocusFoundCallback extends i70 {
}
