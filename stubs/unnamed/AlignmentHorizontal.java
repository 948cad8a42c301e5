/*
 * Stand-in: a horizontal alignment (of a column's children).
 */
package unnamed;

public interface AlignmentHorizontal {
}
