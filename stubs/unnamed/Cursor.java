/*
 * Stand-in: the pointer icon of an area; nothing is shown for it.
 */
package unnamed;

public class Cursor {
}
