/*
 * Stand-in for the layout node whose measure a layout listener is told of.
 */
package unnamed;

public class MeasuredLayoutNode {
}
