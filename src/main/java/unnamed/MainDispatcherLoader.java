/*
 * Finds the main dispatcher: kotlinx's Dispatchers.Main with its immediate form.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherLoader {
    public MainDispatcher load() {
        MainCoroutineDispatcher main = Dispatchers.getMain();
        return new MainDispatcher(main, new MainDispatcher(main.getImmediate(), null));
    }
}
