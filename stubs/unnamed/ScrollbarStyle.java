/*
 * Stand-in: the Material slider's colours under another name; SliderColors holds them.
 */
package unnamed;

public class ScrollbarStyle {
}
