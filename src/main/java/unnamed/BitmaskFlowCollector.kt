/*
 * Lazily yields each _words entry, then base plus the position of every set bit in lowBits and
 * upperBits; bit 2 of upperBits yields base + 66.
 */
package unnamed

/**
 * Yields the values held in [_words], then those marked in the two bit masks,
 * counted from [base].
 */
internal fun Timestamp.emitBits(): Sequence<Long> = sequence {
    _words?.let { for (i in it.indices) yield(it[i]) }
    if (lowBits != 0L) {
        for (bit in 0 until 64) {
            if ((lowBits and (1L shl bit)) != 0L) yield(base + bit)
        }
    }
    if (upperBits != 0L) {
        for (bit in 0 until 64) {
            if ((upperBits and (1L shl bit)) != 0L) yield(base + bit + 64)
        }
    }
}
