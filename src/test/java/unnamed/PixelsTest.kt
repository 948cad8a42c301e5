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

    @Test
    fun tunesBySlidersAutoFixAndLooks() {
        // A dull picture: left half level 100, right half level 150, 64 x 64.
        val dull = PixelBitmap(64, 64, IntArray(64 * 64) { i -> gray(if (i % 64 < 32) 100 else 150) })
        assertSame(dull, PixelBitmap.process(dull, PageState(), null))
        val brighter = PixelBitmap.process(dull, PageState(brightness = 50), null)
        assertTrue(brighter.pixels[0] and 255 > 100)
        val darker = PixelBitmap.process(dull, PageState(exposure = -50), null)
        assertTrue(darker.pixels[0] and 255 < 100)
        // More contrast spreads the two halves apart.
        val contrasty = PixelBitmap.process(dull, PageState(contrast = 60), null)
        assertTrue((contrasty.pixels[40] and 255) - (contrasty.pixels[0] and 255) > 50)
        // Auto fix stretches the levels found in the picture towards black and white.
        val fixed = PixelBitmap.process(dull, PageState(autoFix = true), null)
        assertTrue(fixed.pixels[0] and 255 < 80)
        assertTrue(fixed.pixels[40] and 255 > 170)
        // Shadows lifts the darker half more than the lighter; Highlights the other way round.
        val lifted = PixelBitmap.process(dull, PageState(shadows = 100), null).pixels
        val raised = PixelBitmap.process(dull, PageState(highlights = 100), null).pixels
        assertTrue((lifted[0] and 255) - 100 > (raised[0] and 255) - 100)
        assertTrue((raised[40] and 255) - 150 > (lifted[40] and 255) - 150)
        // Warmth raises red and lowers blue.
        val warm = PixelBitmap.process(dull, PageState(warmth = 80), null).pixels[0]
        assertTrue((warm shr 16 and 255) > (warm and 255))
        // The Invert look turns level 100 into 155; Mono makes a colour gray.
        assertEquals(155, PixelBitmap.process(dull, PageState(looks = Look.Invert), null).pixels[0] and 255)
        val mono = PixelBitmap.process(PixelBitmap(1, 1, intArrayOf(0xFFC04020.toInt())), PageState(looks = Look.Mono), null).pixels[0]
        assertTrue((mono shr 16 and 255) == (mono and 255))
        // Vignette darkens the corners and leaves the centre.
        val vignetted = PixelBitmap.process(dull, PageState(vignette = 100), null)
        assertTrue(vignetted.pixels[0] and 255 < 80)
        assertEquals(150, vignetted.pixels[32 * 64 + 32] and 255, 2)
        // Sharpening pushes the two sides of the edge apart, next to the edge only.
        val sharp = PixelBitmap.process(dull, PageState(sharpness = 100), null)
        assertTrue(sharp.pixels[31] and 255 < 100)
        assertTrue(sharp.pixels[32] and 255 > 150)
        assertEquals(100, sharp.pixels[10] and 255)
    }

    private fun gray(level: Int) = (0xFF shl 24) or (level shl 16) or (level shl 8) or level

    private fun assertEquals(expected: Int, actual: Int, delta: Int) =
        assertTrue("$actual is not within $delta of $expected", kotlin.math.abs(expected - actual) <= delta)
}
