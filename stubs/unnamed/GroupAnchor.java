/*
 * Stand-in for the anchor of a recompose scope's group: a is whether the group is still there.
 */
package unnamed;

public interface GroupAnchor {
    boolean a();
}
