/*
 * Stand-in: an image's content description; nothing reads it, as nothing is drawn.
 */
package unnamed;

public class SizeHolder {
}
