/*
 * Stand-in: the empty slot set.
 */
package unnamed;

public final class SlotSets {
    public static final SlotSet EMPTY = new SlotSet();
}
