/*
 * Wraps one of two deferred operations, chosen by the constructor used: inserting a collection
 * into a list at startIndex, or copying Settings with a new format and quality (startIndex).
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ListOperation implements Callback {
    /**
     * 1 for the list insertion built by the Collection constructor, 0 for the Settings copy.
     */
    public final byte action;
    public final int startIndex;
    public final Object items;

    public ListOperation(int startIndex, Collection items) {
        this.action = (byte) 1;
        this.startIndex = startIndex;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.action) {
            case 0:
                ImageFormat c = (ImageFormat) this.items;
                Settings settings = (Settings) value;
                return settings.copy(c, this.startIndex, settings.options, settings.autoDetect, settings.pageLook, settings.keepDate);
            default:
                Collection items = (Collection) this.items;
                // The result is addAll's Boolean, which is false only when nothing was added, for
                // instance an empty collection.
                return Boolean.valueOf(((List) value).addAll(this.startIndex, items));
        }
    }

    public ListOperation(ImageFormat renderOptions, int startIndex) {
        this.action = (byte) 0;
        this.items = renderOptions;
        this.startIndex = startIndex;
    }
}
