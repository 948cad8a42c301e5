/*
 * Shrunk name of kotlin's Pair: e is the first value, f the second.
 */
package unnamed

data class SizePair<A, B>(@JvmField val e: A, @JvmField val f: B)
