/*
 * Stand-in: which subcomposed slots a lazy layout keeps for reuse.
 */
package unnamed;

public final class SlotReusePolicy {
    public ItemContentFactory contentFactory;
    public SlotSet reusableSlots;
}
