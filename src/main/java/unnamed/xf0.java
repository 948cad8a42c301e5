/*
 * Shrunk name of kotlin's marker for a Java list iterator seen as a mutable Kotlin one.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableListIterator;

public interface xf0 extends KMutableListIterator {
}
