/*
 * Stand-in: the Material slider's colours under another name; wh1 holds them.
 */
package unnamed;

public class ScrollbarStyle {
}
