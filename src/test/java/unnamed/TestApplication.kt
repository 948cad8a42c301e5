/*
 * The application the tests run under (robolectric.properties). It decodes one picture on the main
 * thread at start, so that native graphics first load there and not on a picture-reading thread,
 * where Robolectric's native runtime may abort the JVM ("Class not found: java/nio/FloatBuffer").
 */
package unnamed

import android.app.Application
import android.graphics.BitmapFactory

class TestApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        BitmapFactory.decodeFile("src/test/resources/pictures/red.png")
    }
}
