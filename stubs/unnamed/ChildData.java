/*
 * Stand-in for a layout child's parent data: the record binding a parent reads from it.
 */
package unnamed;

public final class ChildData {
    public RecordBinding binding;
}
