/*
 * Stand-in for the runtime's slot table as its walks read it: five ints a group (offset 3 the
 * group's size in groups), a version bumped by each change, and whether a writer is open.
 */
package unnamed;

public final class GroupTable {
    public int[] groups;
    public int version;
    public boolean writerActive;

    public GroupTable(int[] groups) {
        this.groups = groups;
    }
}
