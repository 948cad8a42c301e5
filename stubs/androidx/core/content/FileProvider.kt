/*
 * Stand-in for androidx.core.content.FileProvider (AndroidX is not on Maven Central): maps files
 * under the folders named in its paths xml (meta-data android.support.FILE_PROVIDER_PATHS:
 * files-path and cache-path entries) to content://authority/name/relative-path uris and back, and
 * serves them to other apps: name and size, type by extension, reading and writing, deleting.
 */
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import org.xmlpull.v1.XmlPullParser

open class FileProvider : ContentProvider() {
    private lateinit var roots: Map<String, File>

    override fun onCreate(): Boolean = true

    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        // The AndroidX FileProvider throws a SecurityException here when the provider is exported
        // or doesn't grant uri permissions; this stub checks neither.
        roots = readRoots(context, info.authority.split(';').first())
    }

    fun getFileForUri(uri: Uri): File {
        val segments = uri.pathSegments
        val root = roots[segments.firstOrNull()] ?: throw IllegalArgumentException("Unable to find configured root for $uri")
        val file = File(root, segments.drop(1).joinToString("/")).canonicalFile
        if (!file.path.startsWith(root.path)) throw SecurityException("Resolved path jumped beyond configured root")
        return file
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val file = getFileForUri(uri)
        val columns = (projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
            .filter { it == OpenableColumns.DISPLAY_NAME || it == OpenableColumns.SIZE }
        val cursor = MatrixCursor(columns.toTypedArray(), 1)
        cursor.addRow(columns.map { if (it == OpenableColumns.DISPLAY_NAME) file.name else file.length() })
        return cursor
    }

    override fun getType(uri: Uri): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileForUri(uri).extension.lowercase()) ?: "application/octet-stream"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(getFileForUri(uri), ParcelFileDescriptor.parseMode(mode))

    override fun insert(uri: Uri, values: ContentValues?): Uri = throw UnsupportedOperationException("No external inserts")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("No external updates")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        if (getFileForUri(uri).delete()) 1 else 0

    companion object {
        private const val PATHS = "android.support.FILE_PROVIDER_PATHS"

        /** The folders of an authority, named as in its provider's paths xml. */
        private fun readRoots(context: Context, authority: String): Map<String, File> {
            val pm = context.packageManager
            val info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                ?: throw IllegalArgumentException("Couldn't find meta-data for provider with authority $authority")
            val parser = info.loadXmlMetaData(pm, PATHS)
                ?: throw IllegalArgumentException("Missing $PATHS meta-data")
            val roots = LinkedHashMap<String, File>()
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                // Only files-path and cache-path are read in this stub. The AndroidX class also
                // accepts tags such as root-path and external-path, but here those are skipped, so
                // their names find no root.
                val base = when (parser.name) {
                    "files-path" -> context.filesDir
                    "cache-path" -> context.cacheDir
                    else -> continue
                }
                roots[parser.getAttributeValue(null, "name")] = File(base, parser.getAttributeValue(null, "path") ?: "").canonicalFile
            }
            return roots
        }

        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val path = file.canonicalPath
            // The root holding the file with the longest folder path names it.
            val (name, root) = readRoots(context, authority).entries
                .filter { path == it.value.path || path.startsWith(it.value.path + "/") }
                .maxByOrNull { it.value.path.length }
                ?.toPair() ?: throw IllegalArgumentException("Failed to find configured root that contains $path")
            val relative = path.substring(root.path.length).trimStart('/')
            return Uri.Builder().scheme("content").authority(authority).encodedPath(Uri.encode(name) + "/" + Uri.encode(relative, "/")).build()
        }
    }
}
