/*
 * Stand-in: the type of the composer's empty-slot marker (MarkerObject).
 */
package unnamed;

public interface EmptyMarker {
}
