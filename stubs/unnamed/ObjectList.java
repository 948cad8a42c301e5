/*
 * Stand-in for the collection library's growable object list.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectList {
    public Object[] content = new Object[16];
    public int size;

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        return content[index];
    }

    /**
     * androidx.collection keeps add on MutableObjectList; this stub's ObjectList grows itself.
     */
    public void add(Object value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = value;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
