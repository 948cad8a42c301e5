/*
 * Stand-in: makes a lazy layout's item content from its saved state and the current item provider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ItemContentFactory {
    public final SavedStateStore stateStore;
    public final Function0<?> itemProvider;

    public ItemContentFactory(SavedStateStore stateStore, Function0<?> itemProvider) {
        this.stateStore = stateStore;
        this.itemProvider = itemProvider;
    }
}
