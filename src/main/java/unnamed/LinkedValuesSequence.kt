/*
 * Lazily yields entry values in linked order. Each link word holds the next index in bits 31 to
 * 61, and Int.MAX_VALUE ends the chain.
 */
package unnamed

class LinkedValuesSequence(private val target: EncodeTarget, private val clock: EncodeTask) {
    // Walks the linked entries from the head and remembers each index before its value is yielded.
    suspend fun SequenceScope<Any?>.run() {
        val entries = target.entries
        val links = entries.links
        var index = entries.head
        while (index != Int.MAX_VALUE) {
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            clock.current = index
            yield(target.entries.values[index])
            index = next
        }
    }
}
