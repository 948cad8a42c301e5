/*
 * The device stand-in: starts MainActivity under Robolectric, prints the screen (the host view's
 * node tree) as indented text, a tappable node in [brackets], and follows steps from a file, one
 * a line:
 *   tap TEXT        taps the tappable node that shows TEXT
 *   pick FILE ...   answers the pending picker (or the camera) with the files
 *   save PATH       answers the pending save or folder request with the path and waits for the
 *                   app's message that the save ended
 *   back            presses back
 *   share FILE ...  hands the running app the files as another app's share (onNewIntent)
 *   wait MS         lets MS milliseconds pass on the main looper's clock
 * Run: mvn -B -q test -Dtest=Device -Dsteps=STEPS_FILE
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.picturetools.app.MainActivity
import java.io.File
import java.net.URLConnection
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Device {
    lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    fun start(intent: Intent? = null): Device {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = controller.get()
        settle()
        return this
    }

    fun host(): ComposeHostView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView

    fun screen(): String = StringBuilder().also { print(host().root, 0, it) }.toString()

    private fun print(node: LayoutNode, depth: Int, out: StringBuilder) {
        val shown = texts(node)
        when {
            node.tap() != null -> out.append("  ".repeat(depth)).append('[').append(shown.joinToString(" ")).append("]\n")
            node.text != null -> out.append("  ".repeat(depth)).append(node.text).append('\n')
            else -> node.children.forEach { print(it, if (node.children.size > 1) depth + 1 else depth, out) }
        }
    }

    private fun texts(node: LayoutNode): List<String> = listOfNotNull(node.text) + node.children.flatMap { texts(it) }

    private fun find(node: LayoutNode, text: String): LayoutNode? =
        if (node.tap() != null && texts(node).joinToString(" ").contains(text)) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    fun tap(text: String) {
        val node = find(host().root, text) ?: error("nothing to tap shows \"$text\":\n" + screen())
        node.tap()!!.invoke()
        settle()
    }

    /** The request not answered yet, waited for while the app still works towards it (a long picture). */
    private fun pending(): Intent {
        repeat(3000) {
            shadowOf(activity).nextStartedActivityForResult?.let { return it.intent }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        error("no picker or request is waiting")
    }

    fun pick(vararg files: String) {
        val request = pending()
        val uris = files.map { Uri.fromFile(File(it).absoluteFile) }
        val result = Intent()
        if (request.action == MediaStore.ACTION_IMAGE_CAPTURE) {
            val output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            activity.contentResolver.openOutputStream(output)!!.use { it.write(File(files[0]).readBytes()) }
        } else {
            result.clipData = ClipData.newRawUri(null, uris[0]).also { clip -> uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) } }
        }
        answer(request, result)
    }

    /** Answers the request, then waits as pending() does for the next message the app posts ("Saved." ...). */
    fun save(path: String) {
        val said = AtomicBoolean()
        val listening = activity.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) { activity.encoder.messageFlow.collect { said.set(true) } }
        answer(pending(), Intent().setData(Uri.fromFile(File(path).absoluteFile)))
        repeat(3000) {
            if (said.get()) {
                listening.cancel()
                return settle()
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        error("the app said nothing after the save:\n" + screen())
    }

    private fun answer(request: Intent, result: Intent) {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
        settle()
    }

    /** Another app's share of the files: ACTION_SEND for one, ACTION_SEND_MULTIPLE for more. */
    fun share(vararg files: String) {
        val uris = files.map { Uri.fromFile(File(it).absoluteFile) }
        val types = files.map { URLConnection.guessContentTypeFromName(it) ?: "*/*" }.distinct()
        val intent = if (uris.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
            else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        controller.newIntent(intent.setType(types.singleOrNull() ?: "*/*"))
        settle()
    }

    fun back() {
        activity.onBackPressed()
        settle()
    }

    fun wait(ms: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms.toLong()))
        settle()
    }

    /** Runs the main thread's work until the screen has stayed the same for a while. */
    fun settle() {
        var last = ""
        var same = 0
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = if (activity.isFinishing) "" else screen()
            if (now == last) same++ else same = 0
            if (same >= 20) return
            last = now
            Thread.sleep(10)
        }
    }

    @Test
    fun run() {
        start()
        println(screen())
        for (line in File(System.getProperty("steps")).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            when (word) {
                "tap" -> tap(rest)
                "pick" -> pick(*rest.split(' ').filter { it.isNotEmpty() }.toTypedArray())
                "save" -> save(rest)
                "back" -> back()
                "share" -> share(*rest.split(' ').filter { it.isNotEmpty() }.toTypedArray())
                "wait" -> wait(rest.toInt())
                else -> error("unknown step: $line")
            }
            println("> $line")
            println(if (activity.isFinishing) "(the app has left)" else screen())
        }
    }
}
