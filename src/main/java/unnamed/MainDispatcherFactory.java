/*
 * The main dispatcher, found once by MainDispatcherLoaderHolder's loader.
 */
package unnamed;

public final class MainDispatcherFactory {
    public static final MainDispatcher dispatcher = MainDispatcherLoaderHolder.loader.load();
}
