/*
 * Checks that converting an ARGB colour to CAM16 and back gives the same colour, both under
 * ViewingParams.DEFAULT and under an explicitly built CamEnvironment. It also checks that
 * rebuilding a colour with fromJch from its lightness, chroma and hue reproduces the uniform-space
 * a and b coordinates to within 0.01.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class Cam16ColorTest {
    private val colors = intArrayOf(0xFF3366CC.toInt(), 0xFFE0A010.toInt(), 0xFF20B070.toInt(), 0xFF808080.toInt())

    @Test
    fun argbRoundTripsThroughCam16() {
        for (argb in colors) {
            val cam = Cam16Color.fromArgb(argb)
            assertEquals(Integer.toHexString(argb), argb, cam.viewed(ViewingParams.DEFAULT))
        }
        // Pure white has lightness 100 and J* 100.
        val white = Cam16Color.fromArgb(-1)
        assertEquals(100f, white.lightness, 0.1f)
        assertEquals(100f, white.ucsLightness, 0.1f)
    }

    @Test
    fun viewedInInvertsUnderTheSameConditions() {
        // The environment's arguments are passed as they stand; the test relies only on viewedIn
        // inverting fromArgb under them for each of the four colours.
        val environment = CamEnvironment(floatArrayOf(95.047f, 100f, 108.883f), 11.725676f, 50f, 2f, false)
        for (argb in colors) {
            val cam = Cam16Color.fromArgb(argb)
            assertEquals(Integer.toHexString(argb), argb, cam.viewedIn(environment))
            // fromJch rebuilds the same uniform-space coordinates.
            val rebuilt = Cam16Color.fromJch(cam.lightness, cam.chroma, cam.hue)
            assertEquals(cam.ucsA, rebuilt.ucsA, 0.01f)
            assertEquals(cam.ucsB, rebuilt.ucsB, 0.01f)
        }
    }
}
