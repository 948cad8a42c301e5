/*
 * Stand-in: a lazy layout's prefetch state; it keeps the runner that its layout registers.
 */
package unnamed;

public final class PrefetchState {
    public PrefetchRunner runner;
}
