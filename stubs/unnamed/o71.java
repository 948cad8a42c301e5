/*
 * Stand-in: the type of the composer's empty-slot marker.
 */
package unnamed;

public interface o71 {
}
