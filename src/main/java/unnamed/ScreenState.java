/*
 * What a screen or content area whose body the first commit does not hold is given
 * (SettingsContentLambda's kinds 1 and 2); nothing in the build makes one.
 */
package unnamed;

public interface ScreenState {
}
