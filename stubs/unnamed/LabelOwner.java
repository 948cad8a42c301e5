/*
 * Stand-in: what owns a labelled content's label.
 */
package unnamed;

public interface LabelOwner {
}
