/*
 * The loader that finds the main dispatcher.
 */
package unnamed;

public final class MainDispatcherLoaderHolder {
    public static final MainDispatcherLoader loader = new MainDispatcherLoader();
}
