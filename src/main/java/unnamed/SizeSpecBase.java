/*
 * The base of the size specifications (ResizeSpec).
 */
package unnamed;

public abstract class SizeSpecBase {
}
