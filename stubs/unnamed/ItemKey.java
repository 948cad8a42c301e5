/*
 * Stand-in: the key of a selectable item.
 */
package unnamed;

public final class ItemKey {
    public final Object value;

    public ItemKey(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemKey && java.util.Objects.equals(value, ((ItemKey) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
