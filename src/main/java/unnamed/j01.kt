/*
 * Shrunk name of kotlin's Pair: e is the first value, f the second.
 */
package unnamed

data class j01<A, B>(@JvmField val e: A, @JvmField val f: B)
