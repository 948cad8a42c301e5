/*
 * Stand-in: runs a lazy layout's prefetch requests; nothing is prefetched, as nothing is measured.
 */
package unnamed;

public interface PrefetchRunner {
}
