/*
 * Walks the table's metadata words eight control bytes at a time and yields the key of every slot
 * whose byte is below 128, which marks it occupied. Before each yield the slot index is written
 * into the cursor, so a consumer can read the current slot's index while it handles the key.
 */
package unnamed

/**
 * Yields every occupied slot of the table, storing each slot index in the cursor before yielding it
 */
class WordScanLambda(
    private val sink: KeyTable,
    private val source: IndexCursor
) {

    suspend fun SequenceScope<Any?>.invokeSuspend() {
        val table = sink
        val words = table.storage.metadata
        // A metadata array shorter than 2 words yields nothing.
        val lastIndex = words.size - 2
        if (lastIndex < 0) {
            return
        }
        val writer = source
        var wordIndex = 0
        while (true) {
            var value = words[wordIndex]
            // Skip words without any occupied slot (mask is 0x8080808080808080)
            if (((value.inv() shl 7) and value and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Full words scan 8 bytes; at wordIndex == lastIndex the difference is 0, its
                // inverse is negative and the shift gives 1, so only 7 bytes are scanned and the
                // scan then ends.
                val byteCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                var byteIndex = 0
                while (byteIndex < byteCount) {
                    if ((value and 0xffL) < 128L) {
                        val index = (wordIndex shl 3) + byteIndex
                        writer.index = index
                        yield(table.storage.keys[index])
                    }
                    value = value shr 8
                    byteIndex++
                }
                if (byteCount != 8) {
                    return
                }
            }
            if (wordIndex == lastIndex) {
                return
            }
            wordIndex++
        }
    }
}
