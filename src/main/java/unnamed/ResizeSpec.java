/*
 * Abstract subtype of SizeSpecBase that adds no members of its own.
 */
package unnamed;

public abstract class ResizeSpec extends SizeSpecBase {
}
