/*
 * The test that picks a CropItem by its id, for removing it from the pages list.
 */
package unnamed;

public final class CropItemIdMatcher implements Function1Adapter {
    public final long id;
    public final byte kind;

    public CropItemIdMatcher(long id, byte kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object i(Object item) {
        return ((CropItem) item).id == id;
    }
}
