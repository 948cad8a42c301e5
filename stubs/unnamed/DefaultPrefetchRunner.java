/*
 * Stand-in: the prefetch runner used where no view hosts the layout.
 */
package unnamed;

public final class DefaultPrefetchRunner implements PrefetchRunner {
}
