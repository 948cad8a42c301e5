/*
 * The loader that finds the main dispatcher.
 */
package unnamed;

public final class Dispatchers2 {
    public static final MainDispatcherLoader loader = new MainDispatcherLoader();
}
