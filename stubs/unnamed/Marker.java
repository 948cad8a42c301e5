/*
 * Stand-in: the type of the composer's empty-slot marker (MarkerObject) under another name.
 */
package unnamed;

public interface Marker extends EmptyMarker {
}
