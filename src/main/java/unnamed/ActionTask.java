/*
 * Runs one of three actions, chosen by mode, against the target and count fixed at construction;
 * the two-argument constructor always picks mode 1. Mode 0 deactivates a Counter and moves its
 * selection, mode 1 applies the Merge policy when count is above 0 and otherwise clears the Merge
 * flag, and any other mode returns the item at index count from the holder's ItemProvider content.
 */
package unnamed;

import kotlin.Unit;

public final class ActionTask implements Function0Adapter {
    public final byte mode;
    public final Object target;
    public final int count;

    public ActionTask(int count, EditorViewModel target) {
        this.mode = 1;
        this.target = target;
        this.count = count;
    }

    @Override public final Object a() {
        byte mode = this.mode;
        Object state = this.target;
        Object u = Unit.INSTANCE;
        int count = this.count;
        switch (mode) {
            case 0 -> {
                Counter p = (Counter) state;
                p.setRunning(false);
                // Selects the entry before count and never goes below 0: count 3 selects 2, and
                // count 0 selects 0. The decrement changes only the local copy, not the field.
                int index = --count >= 0 ? count : 0;
                p.selectedIndex.setValue(index);
                return u;
            }
            case 1 -> {
                EditorViewModel state2 = (EditorViewModel) state;
                if (count > 0) {
                    state2.pushTool(MergePolicy.Merge);
                }
                else {
                    state2.launchEdit(MergeFlag.Merge, false);
                }
                return u;
            }
            default -> {
                Holder holder = (Holder) state;
                return ((ItemProvider) holder.element).items.get(count);
            }
        }
    }

    public ActionTask(Object target, int count, byte mode) {
        this.mode = mode;
        this.target = target;
        this.count = count;
    }
}
