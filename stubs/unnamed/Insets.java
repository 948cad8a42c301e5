/*
 * Stand-in: the window insets a tooltip keeps clear of; nothing is measured.
 */
package unnamed;

public class Insets {
}
