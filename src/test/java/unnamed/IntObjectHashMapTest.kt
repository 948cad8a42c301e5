/*
 * Checks IntObjectHashMap against a plain HashMap, and checks the cursor-driven walkers that read
 * its slots and other packed tables. In this map, get hands back a value and also removes its
 * entry, so every read in these tests also shrinks the map. The walk tests run each walker inside
 * a sequence builder. After every yield they read a shared cursor object to learn which slot
 * produced the value.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.random.Random

class IntObjectHashMapTest {
    @Test
    fun putThenGetTakesTheValueOut() {
        val map = IntObjectHashMap()
        map.put(7, "seven")
        map.put(7, "SEVEN")
        map.put(-3, "minus three")
        assertEquals(2, map.size)
        assertEquals("SEVEN", map.get(7))
        // get removed key 7, so the same lookup now finds nothing and size drops from 2 to 1.
        assertNull(map.get(7))
        assertEquals(1, map.size)
        assertNull(map.get(42))
    }

    @Test
    fun keepsEveryEntryThroughGrowthRemovalAndRehash() {
        val map = IntObjectHashMap(12)
        val expected = HashMap<Int, Any>()
        val random = Random(5)
        // Multiplying by 977 keeps the keys to at most 60 distinct values, so many puts overwrite
        // an existing key and the map soon passes its starting capacity of 12.
        repeat(4000) { step ->
            val key = random.nextInt(60) * 977
            if (random.nextInt(3) == 0) {
                assertEquals(expected.remove(key), map.get(key))
            } else {
                map.put(key, step)
                expected[key] = step
            }
            assertEquals(expected.size, map.size)
            if (step == 2000) {
                map.clear()
                expected.clear()
            }
        }
        // Each get here also removes its entry, so reading every expected key drains the map and
        // the size check then expects 0.
        for ((key, value) in expected) assertEquals(value, map.get(key))
        assertEquals(0, map.size)
    }

    @Test(expected = IllegalStateException::class)
    fun refusesANegativeCapacity() {
        IntObjectHashMap(-1)
    }

    @Test
    fun keyWalkYieldsEachKeyWithItsSlot() {
        val map = IntObjectHashMap()
        for (key in 1..20) map.put(key * 31, "v$key")
        val cursor = IndexCursor()
        val walk = WordScanLambda(KeyTable(map), cursor)
        // The walker updates cursor.index before yielding each key, so the index must name that
        // key's own slot in map.keys.
        val seen = sequence<Any?> { with(walk) { invokeSuspend() } }.map { key ->
            assertEquals(key, map.keys[cursor.index])
            key
        }.toSet()
        assertEquals((1..20).map { it * 31 }.toSet(), seen)
        assertTrue(sequence<Any?> { with(WordScanLambda(KeyTable(IntObjectHashMap(0)), cursor)) { invokeSuspend() } }.none())
    }

    @Test
    fun bitWalkYieldsListedIdsThenBothMasks() {
        val ids = Timestamp(100, 0b101L, 0b100L or Long.MIN_VALUE, longArrayOf(3, 7))
        // The listed ids come first. The first mask then covers 100 to 163 and the second covers
        // 164 to 227, so bit 2 of the second mask gives 100 + 64 + 2 = 166 and its sign bit gives
        // 227.
        assertEquals(listOf(3L, 7L, 100L, 102L, 166L, 227L), ids.emitBits().toList())
        assertEquals(emptyList<Long>(), Timestamp(0, 0, 0, null).emitBits().toList())
    }

    @Test
    fun orderedWalkFollowsTheLinks() {
        // Slots linked 2 -> 0 -> 1; the next index sits in bits 31 to 61.
        val links = longArrayOf(1L shl 31, Int.MAX_VALUE.toLong() shl 31, 0L)
        val cursor = EncodeTask()
        val walk = LinkedValuesSequence(EncodeTarget(EncodeTarget.Entries(arrayOf("a", "b", "c"), links, 2)), cursor)
        val slots = ArrayList<Int>()
        // onEach runs as each value is pulled, while cursor.current still names the slot that
        // value came from.
        val values = sequence<Any?> { with(walk) { run() } }.onEach { slots += cursor.current }.toList()
        assertEquals(listOf("c", "a", "b"), values)
        assertEquals(listOf(2, 0, 1), slots)
    }

    @Test
    fun linkedWalkSurvivesRemovingItsEntry() {
        val map = SafeIterableMap()
        val first = SafeIterableMapEntry()
        val second = SafeIterableMapEntry()
        val third = SafeIterableMapEntry()
        first.g = second; second.h = first; second.g = third; third.h = second
        map.e = first
        val walk = IteratorWithAdditions(map)
        assertEquals(first, walk.next())
        assertEquals(second, walk.next())
        // Removing the current entry steps back to its previous one, so the walk goes on at third.
        walk.a(second)
        first.g = third; third.h = first
        assertEquals(third, walk.next())
        assertTrue(!walk.hasNext())
        // Removing the first entry while on it restarts the walk at the map's head.
        val restart = IteratorWithAdditions(map)
        restart.next()
        restart.a(first)
        map.e = second
        assertEquals(second, restart.next())
    }
}
