/*
 * Stand-in: where a box places its content; nothing is measured.
 */
package unnamed;

public class Alignment {
}
