/*
 * Stand-in: a set of slot ids a subcomposition may reuse.
 */
package unnamed;

import java.util.HashSet;

public final class SlotSet extends HashSet<Object> {
}
