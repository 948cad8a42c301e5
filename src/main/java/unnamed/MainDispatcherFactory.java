/*
 * The main dispatcher, found once by Dispatchers2's loader.
 */
package unnamed;

public final class MainDispatcherFactory {
    public static final MainDispatcher dispatcher = Dispatchers2.loader.load();
}
