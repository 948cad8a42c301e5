/*
 * The result contracts of ImageEncoder's launchers, one per kind: 0 opens several documents of
 * the given mime types, 1 chooses a folder, 2 gets several pictures, 3 has the camera app write a
 * photo to the given uri, 4 creates a document from a (name, mime type) pair.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class PickerContract<I, O>(val kind: Int) : ActivityResultContract<I, O>() {
    override fun createIntent(context: Context, input: I): Intent = when (kind) {
        0 -> Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, input as Array<*>).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        1 -> Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply { if (input != null) putExtra(DocumentsContract.EXTRA_INITIAL_URI, input as Uri) }
        2 -> Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
            .setType((input as Array<*>).singleOrNull()?.toString() ?: "image/*").putExtra(Intent.EXTRA_MIME_TYPES, input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        3 -> Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input as Uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        else -> (input as kotlin.Pair<*, *>).let { (name, mime) ->
            Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mime as String).putExtra(Intent.EXTRA_TITLE, name as String)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseResult(resultCode: Int, intent: Intent?): O {
        val ok = resultCode == Activity.RESULT_OK
        return when (kind) {
            0, 2 -> {
                // Several picked files come as clip data, a single one as the data uri.
                val clip = intent?.takeIf { ok }?.clipData
                val uris = if (clip != null) (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
                else listOfNotNull(intent?.takeIf { ok }?.data)
                uris.distinct()
            }
            3 -> ok
            else -> intent?.takeIf { ok }?.data
        } as O
    }
}
