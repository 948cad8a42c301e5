/*
 * Kotlin's marker for a Java iterator seen as a read-only Kotlin one, under its shrunk name.
 */
package unnamed;

public interface IteratorMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
