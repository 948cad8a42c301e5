/*
 * Gives the incoming value a new RecordBinding over the current recordSet when it is ChildData;
 * null or any other value is replaced by a new ChildData that receives the binding.
 */
package unnamed;

public final class ValueBinder extends BaseOperator implements Mapper {
    public RecordSet recordSet;

    @Override
    public final Object bindResult(Object value) {
        ChildData data;
        if (value instanceof ChildData) {
            data = (ChildData) value;
        } else {
            data = null;
        }
        if (data == null) {
            data = new ChildData();
        }
        RecordSet recordSet = this.recordSet;
        data.binding = new RecordBinding(recordSet);
        return data;
    }
}
