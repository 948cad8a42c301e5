/*
 * Stand-in for the runtime's read-only view of one group of a GroupTable, at the table version it
 * was made for.
 */
package unnamed;

public final class GroupView {
    public final GroupTable table;
    public final int index;
    public final int version;

    public GroupView(GroupTable table, int index, int version) {
        this.table = table;
        this.index = index;
        this.version = version;
    }
}
