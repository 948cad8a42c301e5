/*
 * Lazily calls next once per requested element, and the first null ends the sequence.
 */
package unnamed

/** Yields the values returned by [next] until it returns null. */
internal fun <T : Any> generateUntilNull(next: () -> T?): Sequence<T> = sequence {
    do {
        val item = next()
        if (item != null) yield(item)
    } while (item != null)
}
