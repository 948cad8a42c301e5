/*
 * Walks the groups of a GroupTable from a start index to an end index, giving a read-only
 * GroupView for each one. The table's version is captured at construction and checked on every
 * next, so a change to the table during iteration is reported.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class RowIterator implements Iterator, KMappedMarker {
    public final GroupTable table;
    public final int index;
    public int currentIndex;
    /**
     * Version snapshot; each GroupView also receives it.
     */
    public final int version;

    public RowIterator(GroupTable table, int start, int end) {
        this.table = table;
        this.index = end;
        this.currentIndex = start;
        this.version = table.version;
        // Construction while a writer is active is reported at once, before any group is read.
        if (table.writerActive) {
            TableErrors.concurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.currentIndex < this.index;
    }

    @Override
    public final Object next() {
        GroupTable table = this.table;
        if (table.version != this.version) {
            TableErrors.concurrentModification();
        }
        // With i = 10 and groups[53] = 4 the next call starts at 14; hasNext compares with
        // less-than, so overshooting the end also ends the walk.
        int i = this.currentIndex;
        // Each group takes five ints; the value at offset 3 is the step to the next group.
        this.currentIndex = table.groups[i * 5 + 3] + i;
        return new GroupView(table, i, this.version);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
