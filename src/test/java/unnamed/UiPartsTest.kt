/*
 * Covers a command that deletes text around the cursor, a vertical cross-axis alignment, a density
 * scope that forwards to a delegate but keeps its own layout direction, and a placer that
 * positions an item in the free space its aligner picks.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.Test

class UiPartsTest {
    @Test
    fun deleteSurroundingTextRemovesAroundTheCursor() {
        val buffer = EditingBuffer(PartialGapBuffer("hello world"), 5, 5)
        // Two before the cursor at 5 are 3 to 5, "lo", and three after are 5 to 8, " wo". That
        // leaves "hel" plus "rld", with the cursor at 3.
        DeleteSurroundingTextCommand(2, 3).a(buffer)
        assertEquals("helrld", buffer.a.toString())
        assertEquals(3, buffer.b)
        assertEquals(3, buffer.c)
    }

    @Test
    fun deleteSurroundingTextClampsToTheTextAndChecksItsLengths() {
        // Around a selection [2, 4): after runs from its end, before from its start.
        val buffer = EditingBuffer(PartialGapBuffer("abcdefgh"), 2, 4)
        // Both lengths run past the text and are clamped: 0 to 2 and 4 to 8 go, leaving "cd"
        // selected from 0 to 2.
        DeleteSurroundingTextCommand(Int.MAX_VALUE, Int.MAX_VALUE).a(buffer)
        assertEquals("cd", buffer.a.toString())
        assertEquals(0, buffer.b)
        assertEquals(2, buffer.c)
        // A negative length is refused on construction.
        try { DeleteSurroundingTextCommand(-1, 0); fail() } catch (expected: IllegalArgumentException) {}
        assertEquals(DeleteSurroundingTextCommand(1, 2), DeleteSurroundingTextCommand(1, 2))
        assertEquals("DeleteSurroundingTextCommand(lengthBeforeCursor=1, lengthAfterCursor=2)", DeleteSurroundingTextCommand(1, 2).toString())
    }

    @Test
    fun verticalCrossAxisAlignmentAsksItsVerticalAlignment() {
        val calls = ArrayList<Pair<Int, Int>>()
        val centre = VerticalAlignment { size, space -> calls += size to space; (space - size) / 2 }
        val alignment = VerticalCrossAxisAlignment(centre)
        // o passes its second argument first: the alignment is called with 40 and 10 and returns
        // (10 - 40) / 2, which is -15.
        assertEquals((10 - 40) / 2, alignment.o(10, 40, LayoutDirection.Rtl))
        assertEquals(listOf(40 to 10), calls)
        assertEquals(VerticalCrossAxisAlignment(centre), alignment)
        // Equality and hash follow the wrapped alignment.
        assertEquals(centre.hashCode(), alignment.hashCode())
        assertNotEquals(VerticalCrossAxisAlignment { _, _ -> 0 }, alignment)
    }

    @Test
    fun forwardingDensityKeepsItsDirectionAndForwardsTheRest() {
        val values = mapOf<String, Any>(
            "getDensity" to 2f, "getFontScale" to 1.5f, "toIntPx" to 7, "toSpFromLong" to 3f, "toPxRounded" to 9,
            "toDpFromLong" to 11L, "toDpFromSp" to 4f, "toSpFromDp" to 12L, "toSpFromFloat" to 13L, "toDpFromInt" to 5f,
            "toPxFromSp" to 14L, "toPxFromDp" to 6f, "toSpFromPx" to 8f, "isFontScaleNonLinear" to true,
            "getLayoutDirection" to LayoutDirection.Ltr
        )
        // The proxy answers each call with the value listed under the method's name, so a
        // forwarded result shows which delegate method ran.
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeasureScope::class.java)) { _, method, _ ->
            values.getValue(method.name)
        } as MeasureScope
        val scope = ForwardingDensity(delegate, LayoutDirection.Rtl)
        // The delegate reports left to right, but the scope keeps its own direction.
        assertEquals(LayoutDirection.Rtl, scope.layoutDirection)
        assertEquals(2f, scope.density, 0f)
        assertEquals(7, scope.toIntPx(1L))
        assertEquals(6f, scope.toPxFromDp(1f), 0f)
        assertEquals(13L, scope.toSpFromFloat(1f))
        assertEquals(true, scope.isFontScaleNonLinear)
        // A negative width is raised to 0, and the height is kept.
        val result = scope.createLayoutResult(-5, 30, emptyMap<Any, Any>(), null, null) as LayoutResult
        assertEquals(0, result.width)
        assertEquals(30, result.height)
        // 1 shl 24 is 16777216, one past the largest size allowed.
        try { scope.createLayoutResult(1 shl 24, 1, emptyMap<Any, Any>(), null, null); fail() } catch (expected: IllegalStateException) {
            assertEquals("Size(16777216 x 1) is out of range. Each dimension must be between 0 and 16777215.", expected.message)
        }
    }
}

class LayoutPlacerTest {
    @Test
    fun placesTheItemWhereItsAlignerPutsItInTheFreeSpace() {
        val directions = ArrayList<Any?>()
        // Centres in the free space: width in the high half, height in the low half.
        val aligner = ContentAligner { size, direction ->
            directions += direction
            val free = (size as PackedSize).packedValue
            PackedOffset(((free shr 32) / 2 shl 32) or ((free and 0xffffffffL) / 2))
        }
        val item = MeasuredItem().apply { width = 30; height = 20 }
        val scope = object : MeasuringScope {
            override fun roundToPx(dp: Float) = dp.toInt()
            override fun getLayoutDirection() = LayoutDirection.Rtl
            override fun layout(width: Int, height: Int, alignmentLines: Any?, placement: Any?) = null
        }
        // The free space is 100 - 30 by 50 - 20, that is 70 by 30, so the item lands at (35, 15),
        // and the scope's right-to-left direction reaches the aligner.
        LayoutPlacer(aligner, 100, item, 50, scope).invoke(PlacementContext())
        assertEquals(35L shl 32 or 15L, item.position)
        assertEquals(listOf<Any?>(LayoutDirection.Rtl), directions)
    }
}
