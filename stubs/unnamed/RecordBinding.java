/*
 * Stand-in for a child's binding to the parent's RecordSet.
 */
package unnamed;

public final class RecordBinding {
    public final RecordSet recordSet;

    public RecordBinding(RecordSet recordSet) {
        this.recordSet = recordSet;
    }
}
