/*
 * ListIterator over a backing list that works in two modes. In mode 1, index is the position of
 * the next element, as in a standard cursor. In mode 0, index is the position of the element last
 * returned, so the constructor stores the start minus one. Every method switches on the mode to
 * keep its own meaning of index. All edits go straight to the backing list.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMutableListIterator;

public final class ListCursor implements ListIterator, KMutableListIterator {
    public final byte mode;
    public final List list;
    public int index;

    public ListCursor(List list, int index, byte mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.list = list;
                this.index = index;
                return;
            default:
                this.list = list;
                // For example, a start of 2 is stored as 1; next() then raises it to 2 and returns
                // the element at 2, and nextIndex() reports 2.
                this.index = index - 1;
                return;
        }
    }

    @Override
    public final void add(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 inserts just after the last-returned element and then points at the
                // inserted one. The default branch inserts before the next element and moves past
                // it.
                this.list.add(++this.index, obj);
                return;
            default:
                this.list.add(this.index, obj);
                this.index++;
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Mode 0 has a next element while index is below size - 1, because index points
                // one before the next element.
                if (this.index < this.list.size() - 1) {
                    return true;
                }
                return false;
            default:
                if (this.index < this.list.size()) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.mode) {
            case 0:
                // In mode 0 an index of 0 still has a previous element, since index itself is the
                // element previous() returns.
                if (this.index >= 0) {
                    return true;
                }
                return false;
            default:
                if (this.index > 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        Object obj;
        List list = this.list;
        switch (this.mode) {
            case 0:
                int nextIndex = this.index + 1;
                this.index = nextIndex;
                obj = list.get(nextIndex);
                break;
            default:
                int current = this.index;
                this.index = current + 1;
                obj = list.get(current);
                break;
        }
        return obj;
    }

    @Override
    public final int nextIndex() {
        switch (this.mode) {
            case 0:
                return this.index + 1;
            default:
                return this.index;
        }
    }

    @Override
    public final Object previous() {
        List list = this.list;
        switch (this.mode) {
            case 0:
                // Mode 0 returns the element at index and then steps back; the default branch
                // steps back first and returns the element it lands on.
                int current = this.index;
                this.index = current - 1;
                return list.get(current);
            default:
                int previousIndex = this.index - 1;
                this.index = previousIndex;
                return list.get(previousIndex);
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.mode) {
            case 0:
                return this.index;
            default:
                return this.index - 1;
        }
    }

    @Override
    public final void remove() {
        // Mode 0 removes the element at index and steps back one. The default branch steps back
        // and removes there, which matches removing the element just returned by next().
        switch (this.mode) {
            case 0:
                this.list.remove(this.index);
                this.index--;
                return;
            default:
                this.list.remove(--this.index);
                return;
        }
    }

    @Override
    public final void set(Object obj) {
        switch (this.mode) {
            case 0:
                this.list.set(this.index, obj);
                return;
            default:
                // index is already past the element next() returned.
                this.list.set(this.index - 1, obj);
                return;
        }
    }
}
