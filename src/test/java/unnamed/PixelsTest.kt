package unnamed

import java.util.concurrent.Executors
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PixelsTest {
    private val runner = TaskRunner(Executors.newFixedThreadPool(2))

    @Test
    fun turnsAndMirrors() {
        // 3 wide, 2 tall: row 0 is 1 2 3, row 1 is 4 5 6.
        val bitmap = PixelBitmap(3, 2, intArrayOf(1, 2, 3, 4, 5, 6))
        val turned = bitmap.rotate(1)
        assertEquals(2, turned.width)
        assertEquals(3, turned.height)
        // Clockwise: the left column, read bottom to top, becomes the top row.
        assertArrayEquals(intArrayOf(4, 1, 5, 2, 6, 3), turned.pixels)
        assertArrayEquals(intArrayOf(3, 6, 2, 5, 1, 4), bitmap.rotate(-1).pixels)
        assertArrayEquals(intArrayOf(6, 5, 4, 3, 2, 1), bitmap.rotate(2).pixels)
        assertSame(bitmap, bitmap.rotate(4))
        assertArrayEquals(intArrayOf(3, 2, 1, 6, 5, 4), bitmap.mirror(true).pixels)
        assertArrayEquals(intArrayOf(4, 5, 6, 1, 2, 3), bitmap.mirror(false).pixels)
    }

    @Test
    fun resizesByResampling() {
        // A horizontal ramp, 40 x 20, opaque gray levels 0..195.
        val pixels = IntArray(40 * 20) { i -> gray((i % 40) * 5) }
        val small = Support.resize(PixelBitmap(40, 20, pixels), 10, 5, runner)
        assertEquals(10, small.width)
        assertEquals(5, small.height)
        // Each target pixel weighs the source columns around its centre: column 4 is centred on
        // source level 87.5, and the rows of a horizontal ramp all agree.
        assertEquals(88, small.pixels[4] and 255, 1)
        assertEquals(small.pixels[4], small.pixels[2 * 10 + 4])
        assertEquals(0xFF, small.pixels[4] ushr 24)
        // Growing a flat colour keeps it exactly.
        val large = Support.resize(PixelBitmap(2, 1, intArrayOf(0xFF336699.toInt(), 0xFF336699.toInt())), 7, 3, runner)
        assertEquals(21, large.pixels.size)
        assertTrue(large.pixels.all { it == 0xFF336699.toInt() })
    }

    private fun gray(level: Int) = (0xFF shl 24) or (level shl 16) or (level shl 8) or level

    private fun assertEquals(expected: Int, actual: Int, delta: Int) =
        assertTrue("$actual is not within $delta of $expected", kotlin.math.abs(expected - actual) <= delta)
}
