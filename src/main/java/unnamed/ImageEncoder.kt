/*
 * Connects the activity to file pickers, the folder picker, the camera app, document creation and
 * the share sheet, and turns the images they return into pixel buffers. Each launcher is paired
 * with a CompletableDeferred field: a suspend call stores a fresh deferred and launches, then the
 * launcher callback completes and clears it, so each kind of request has at most one waiting
 * caller. Imported uris are resolved on the IO dispatcher into RasterImage values and published on
 * imageState, and user-facing text goes out on a buffered message flow. Settings are read from
 * SharedPreferences into a StateFlow, and saveSettings updates both. Cache folders for camera,
 * shared and work files are purged when the class is built.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.picturetools.app.MainActivity
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageEncoder(activity: MainActivity) : PictureManager(activity) {
    /**
     * The file given to the camera app for the capture in progress; cleanupCache skips it, and the
     * camera callback clears it.
     */
    var cameraFile: File? = null
    /**
     * Each pending field holds the deferred of the one outstanding request of its kind; starting a
     * new request cancels the old one first.
     */
    var pendingFilePick: CompletableDeferred<List<Uri>>? = null
    var pendingCameraRequest: CompletableDeferred<File?>? = null
    var pendingSaveRequest: CompletableDeferred<Uri?>? = null
    var pendingOpenRequest: CompletableDeferred<Uri?>? = null

    /**
     * Falls back to "1.0" when the package lookup throws or gives a null version name.
     */
    val versionName: String = runCatching { activity.packageManager.getPackageInfo(activity.packageName, 0).versionName }.getOrNull() ?: "1.0"

    val settings = activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
    /**
     * Each enum is parsed with valueOf inside runCatching, so a stored name that matches no
     * constant falls back to the default. Quality is clamped, so a stored 150 becomes 100 and 0
     * becomes 1.
     */
    val settingsState = MutableStateFlow(
	        Settings(
	            format = runCatching { ImageFormat.valueOf(settings.getString("format", null) ?: "Jpeg") }.getOrDefault(ImageFormat.Jpeg),
	            quality = settings.getInt("quality", 90).coerceIn(1, 100),
	            options = ExportOptions(
	                pageSize = runCatching { PageSize.valueOf(settings.getString("pdfPageSize", null) ?: "SameWidth") }.getOrDefault(PageSize.SameWidth),
	                orientation = runCatching { PdfOrientation.valueOf(settings.getString("pdfOrientation", null) ?: "AUTO") }.getOrDefault(PdfOrientation.AUTO),
	                margin = runCatching { PdfMargin.valueOf(settings.getString("pdfMargin", null) ?: "None") }.getOrDefault(PdfMargin.None),
	                quality = runCatching { PdfQuality.valueOf(settings.getString("pdfQuality", null) ?: "High") }.getOrDefault(PdfQuality.High)
	            ),
	            autoDetect = settings.getBoolean("autoDetect", true),
	            pageLook = runCatching { PageLook.valueOf(settings.getString("pageLook", null) ?: "Original") }.getOrDefault(PageLook.Original),
	            keepDate = settings.getBoolean("keepDate", false)
	        )
	    )
    val settingsFlow: StateFlow<Settings> = settingsState.asStateFlow()

    /**
     * Incremented once per enqueueImport, so two imports of the same uris still give ImageState
     * values with different ids.
     */
    var nextImportId = 1L

    val imageState = MutableStateFlow<ImageState?>(null)
    val imageStateFlow: StateFlow<ImageState?> = imageState.asStateFlow()

    /**
     * The 8-slot buffer lets tryEmit return without suspending while collectors lag. With replay
     * at 0, a message emitted while nothing collects is lost.
     */
    val messages: MutableSharedFlow<String> = SharedState(0, 8, BufferOverflow.SUSPEND)
    val messageFlow: SharedFlow<String> = messages.asSharedFlow()

    val cameraDir = File(activity.cacheDir, "camera")
    /**
     * One thread per available processor, with at least one thread.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(1))
    /** Picture work split over the executor (resizing, page-edge search). */
    @JvmField val params = TaskRunner(executor)
    val callback = EncoderCallback(this)
    /** The executor as the pixel work splits rows over it. */
    val pool = TaskRunner(executor)

    /**
     * Launchers are registered in property initializers because the Activity Result API requires
     * registration before the activity is started, so this object must be built early. Each
     * callback completes the waiting deferred and then clears the field.
     */
    val pendingImagePick: ActivityResultLauncher<Array<String>> = activity.registerForActivityResult(PickerContract(2)) { uris: List<Uri> ->
        pendingFilePick?.complete(uris)
        pendingFilePick = null
    }

    /**
     * Shares pendingFilePick with the image launcher, so only one list pick can be waiting at a
     * time.
     */
    val pendingMediaPick: ActivityResultLauncher<Array<String>> = activity.registerForActivityResult(PickerContract(0)) { uris: List<Uri> ->
        pendingFilePick?.complete(uris)
        pendingFilePick = null
    }

    /**
     * On failure the unused target file is deleted and the waiting takePhoto receives null. On
     * success it receives the file the camera wrote.
     */
    val pendingCamera: ActivityResultLauncher<Uri> = activity.registerForActivityResult(PickerContract(3)) { success: Boolean ->
        pendingCameraRequest?.complete(if (success) cameraFile else null)
        if (!success) cameraFile?.delete()
        cameraFile = null
        pendingCameraRequest = null
    }

    val pendingCreateDocument: ActivityResultLauncher<Pair<String, String>> = activity.registerForActivityResult(PickerContract(4)) { uri: Uri? ->
        pendingSaveRequest?.complete(uri)
        pendingSaveRequest = null
    }

    val pendingOpenDocument: ActivityResultLauncher<Uri?> = activity.registerForActivityResult(PickerContract(1)) { uri: Uri? ->
        pendingOpenRequest?.complete(uri)
        pendingOpenRequest = null
    }

    init {
        // 600,000 ms is ten minutes: older camera files are removed, while shared and work files
        // go regardless of age.
        cleanupCache(600_000)
    }

    /**
     * The new value is published to collectors before it is persisted, and apply() writes
     * asynchronously. These keys must match the ones read in settingsState, or the setting falls
     * back to its default on the next start.
     */
    fun saveSettings(transform: (Settings) -> Settings) {
	        val new = transform(settingsState.value)
	        settingsState.value = new
	        settings.edit()
	            .putString("format", new.format.name)
	            .putInt("quality", new.quality)
	            .putString("pdfPageSize", new.options.pageSize.name)
	            .putString("pdfOrientation", new.options.orientation.name)
	            .putString("pdfMargin", new.options.margin.name)
	            .putString("pdfQuality", new.options.quality.name)
	            .putBoolean("autoDetect", new.autoDetect)
	            .putString("pageLook", new.pageLook.name)
	            .putBoolean("keepDate", new.keepDate)
	            .apply()
    }

    /**
     * The caller's write lambda receives a sink that appends to a 256 KiB buffered stream, which
     * the use block closes. On any failure the created document is deleted, so no half-written
     * file is left behind.
     */
    suspend fun writeExportedBytes(uri: Uri, write: suspend ((ByteArray) -> Unit) -> Unit): ExportResult = try {
	    // A null stream becomes an IllegalStateException through error(), which the Exception
	    // branch turns into Failed.
	    val out = withContext(Dispatchers.IO) { activity.contentResolver.openOutputStream(uri) } ?: error("The file could not be saved.")
	    BufferedOutputStream(out, 262144).use { stream -> write { bytes -> stream.write(bytes) } }
        ExportResult.Saved
    } catch (error: CancellationException) {
        // Remove the partly written document before passing the cancellation on.
        runCatching { DocumentsContract.deleteDocument(activity.contentResolver, uri) }
        throw error
    } catch (error: Exception) {
        runCatching { DocumentsContract.deleteDocument(activity.contentResolver, uri) }
        ExportResult.Failed
    } catch (error: OutOfMemoryError) {
        runCatching { DocumentsContract.deleteDocument(activity.contentResolver, uri) }
        ExportResult.Failed
    }

    /**
     * A null suffix makes createTempFile use ".tmp", and the file lives in workDir, which
     * cleanupCache empties.
     */
    suspend fun writeWorkCopy(image: RasterImage, bytes: ByteArray): File =
        withContext(Dispatchers.IO) {
            workDir.mkdirs()
            File.createTempFile("work", null, workDir).apply { writeBytes(bytes) }
        }

    /**
     * Returns null when BitmapFactory cannot decode the bytes.
     */
    suspend fun decodeBytes(bytes: ByteArray): PixelBitmap? =
        withContext(Dispatchers.Default) { BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.toRgbaBuffer() }

    fun cleanupCache(maxAgeMs: Long) {
        // For example, with maxAgeMs 600,000 any camera file last modified ten or more minutes ago
        // counts as old.
        val cutoff = System.currentTimeMillis() - maxAgeMs
        // Failures, such as a delete that throws, are swallowed so clean-up never breaks
        // construction.
        runCatching {
            // The photo that the camera is still writing is kept.
            cameraDir.listFiles()?.forEach { if (it != cameraFile && it.lastModified() <= cutoff) it.delete() }
            // Shared and work files are deleted whatever their age.
            sharedDir.listFiles()?.forEach { it.delete() }
            workDir.listFiles()?.forEach { it.delete() }
        }
    }

    fun enqueueImport(mime: String?, uris: List<Uri>) {
        // The id is taken before the coroutine starts, so ids follow call order. imageState still
        // ends up holding whichever import finishes resolving last.
        val id = nextImportId++
        activity.lifecycleScope.launch {
            val sources = withContext(Dispatchers.IO) { uris.map { resolveSource(it, mime) } }
            imageState.value = ImageState(id, sources)
        }
    }

    /**
     * The name starts as the last path segment, or "Picture" when there is none. For content uris
     * the provider's display name replaces it when the query returns one.
     */
    override fun resolveSource(uri: Uri, fallbackMime: String?): RasterImage {
        var name = uri.lastPathSegment?.substringAfterLast('/') ?: "Picture"
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            runCatching {
                activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0) cursor.getString(index)?.let { name = it }
                    }
                }
            }
        }
        val mime = runCatching { activity.contentResolver.getType(uri) }.getOrNull()
            ?: fallbackMime?.takeUnless { it.endsWith("/*") }
            ?: when (name.substringAfterLast('.', "").lowercase()) {
                "jpg", "jpeg" -> "image/jpeg"
                "png" -> "image/png"
                "webp" -> "image/webp"
                "gif" -> "image/gif"
                "heic", "heif" -> "image/heic"
                "pdf" -> "application/pdf"
                "mp4", "m4v" -> "video/mp4"
                "mov" -> "video/quicktime"
                "webm" -> "video/webm"
                "3gp" -> "video/3gpp"

                else -> null
            }
        return RasterImage(uri.toString(), name, mime)
    }

    suspend fun encodeBitmap(bitmap: PixelBitmap, format: ImageFormat, quality: Int): ByteArray =
        withContext(Dispatchers.Default) { encodeToBytes(bitmap, format, quality) }

    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // On API 33 and later the typed getParcelableExtra overloads are used; older versions fall
        // back to the deprecated untyped ones.
        val uris = when (intent.action) {
            Intent.ACTION_SEND -> listOfNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java) else @Suppress("DEPRECATION") intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            )
            Intent.ACTION_SEND_MULTIPLE -> (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java) else @Suppress("DEPRECATION") intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)) ?: emptyList()
            // Only content uris and file uris outside the app's own data folder are kept.
            Intent.ACTION_VIEW -> listOfNotNull(intent.data)
            else -> emptyList()
        }.filter { it.scheme == ContentResolver.SCHEME_CONTENT || (it.scheme == ContentResolver.SCHEME_FILE && !isInAppDataDir(it)) }
        // The intent's type is passed as the fallback mime. A message is shown only when a
        // single-item share yields nothing usable.
        if (uris.isNotEmpty()) enqueueImport(intent.type, uris)
        else if (intent.action == Intent.ACTION_SEND) messages.tryEmit("Only pictures, videos and PDFs can be shared to Picture Tools.")
    }

    /**
     * canonicalFile resolves "." and ".." segments and symlinks before the prefix check. A null
     * path or any error counts as inside, so such uris are rejected.
     */
    private fun isInAppDataDir(uri: Uri): Boolean = runCatching {
        val path = uri.path ?: return true
        File(path).canonicalFile.startsWith(File(activity.applicationInfo.dataDir).canonicalFile)
    }.getOrDefault(true)

    /**
     * Reads the whole stream into memory, and returns null when no stream could be opened.
     */
    suspend fun readImageData(source: RasterImage): ByteArray? =
        withContext(Dispatchers.IO) { openInputStream(Uri.parse(source.uri))?.use { it.readBytes() } }

    suspend fun writeSharedImage(bitmap: PixelBitmap, name: String): File {
        val hasAlpha = bitmap.hasTransparency()
        // Pictures with transparency are saved as PNG to keep the alpha; all others become JPEG at
        // quality 95. The extension follows that choice.
        val bytes = encodeBitmap(bitmap, if (hasAlpha) ImageFormat.Png else ImageFormat.Jpeg, 95)
        return withContext(Dispatchers.IO) {
            sharedDir.mkdirs()
            // A file with the same name in sharedDir is overwritten.
            File(sharedDir, name + if (hasAlpha) ".png" else ".jpg").apply { writeBytes(bytes) }
        }
    }

    suspend fun loadPixels(image: RasterImage, maxPixels: Long = 16_000_000L, maxDimension: Int = 12_000): PixelBitmap =
        withContext(Dispatchers.IO) {
            // decodeBitmap has already scaled the picture within the pixel and side limits.
            val bitmap = decodeBitmap(createImageSource(image), maxPixels, maxDimension)
            try {
                bitmap.toRgbaBuffer()
            } finally {
                // Recycling in finally releases the Bitmap even when copying into the buffer
                // throws.
                bitmap.recycle()
            }
        }

    /** The picture [load] read last, with its source: the tune tool renders it again after each change. */
    private var loaded: Pair<Dispatcher, PixelBitmap>? = null

    /** The picture of [source], read once while it is the one being worked on. */
    suspend fun load(source: Dispatcher): PixelBitmap =
        loaded?.takeIf { it.first === source }?.second ?: loadPixels(source as RasterImage).also { loaded = source to it }

    /** Where shown pictures are worked out: the rows split over the executor. */
    val config: TaskRunner get() = pool

    /** [writeSharedImage] as the share jobs call it. */
    suspend fun export(bitmap: PixelBitmap, name: String): File = writeSharedImage(bitmap, name)

    /** Shares [file], written in the shared folder, as [shareFile] shares what it writes. */
    suspend fun shareWritten(file: File) {
        val bytes = withContext(Dispatchers.IO) { file.readBytes() }
        shareFile(file.name, resolveSource(Uri.fromFile(file), null).mime ?: "image/*") { it(bytes) }
    }

    /** Encodes a picture as it is kept: PNG when it has transparency, else JPEG at quality 95. */
    suspend fun encode(bitmap: PixelBitmap, format: ImageFormat, quality: Int): ByteArray = encodeBitmap(bitmap, format, quality)

    suspend fun encode(bitmap: PixelBitmap): ByteArray =
        encodeBitmap(bitmap, if (bitmap.hasTransparency()) ImageFormat.Png else ImageFormat.Jpeg, 95)

    suspend fun readCaptureDate(image: RasterImage): String? =
        withContext(Dispatchers.IO) {
            // Reads DateTimeOriginal and gives null when the stream cannot be opened or the tag is
            // absent.
            openInputStream(Uri.parse(image.uri))?.use { stream ->
                ExifInterface(stream).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)?.let { formatExifDate(it) }
            }
        }

    override fun openInputStream(uri: Uri): InputStream? {
        // File uris are opened directly; uri.path!! throws when the uri has no path.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return FileInputStream(File(uri.path!!))
        return activity.contentResolver.openInputStream(uri)
    }

    suspend fun pickFiles(launcher: ActivityResultLauncher<Array<String>>, mimeTypes: Array<String>): List<Uri> {
        val request = CompletableDeferred<List<Uri>>()
        // Cancelling the earlier deferred makes its waiting caller fail with CancellationException
        // instead of hanging.
        pendingFilePick?.cancel()
        pendingFilePick = request
        try {
            launcher.launch(mimeTypes)
        } catch (error: ActivityNotFoundException) {
            pendingFilePick = null
            messages.tryEmit("No file screen is available on this device.")
            return emptyList()
        }
        // Suspends until the launcher callback completes this deferred.
        return request.await()
    }

    suspend fun pickFolder(): String? {
        val request = CompletableDeferred<Uri?>()
        pendingOpenRequest?.cancel()
        pendingOpenRequest = request
        try {
            // Launched with no starting location. The result is the chosen folder uri as a string,
            // or null when the picker is dismissed.
            pendingOpenDocument.launch(null)
        } catch (error: ActivityNotFoundException) {
            pendingOpenRequest = null
            messages.tryEmit("No file screen is available on this device.")
            return null
        }
        return request.await()?.toString()
    }

    /** The folder the save-all jobs write into: [pickFolder]'s answer. */
    suspend fun pickDocument(): String? = pickFolder()

    /**
     * Writes [data] as a new file [name] in the picked [folder] (a document tree, or a plain
     * folder path); false when the file could not be made or written.
     */
    suspend fun writeDocument(folder: String, mimeType: String, name: String, data: ByteArray): Boolean {
        val tree = Uri.parse(folder)
        val uri = if (tree.scheme == ContentResolver.SCHEME_FILE) Uri.fromFile(File(tree.path!!, name))
        else withContext(Dispatchers.IO) {
            DocumentsContract.createDocument(activity.contentResolver, DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree)), mimeType, name)
        } ?: return false
        return writeImage(uri) { it(data) } == ExportResult.Saved
    }

    suspend fun saveImageBytes(folder: String, mimeType: String, name: String, data: ByteArray): Boolean = writeDocument(folder, mimeType, name, data)

    suspend fun pickImages(useImagePicker: Boolean): List<RasterImage> {
        // Neither picker path passes a fallback mime, so the type comes from the resolver or the
        // file extension.
        val uris = pickFiles(if (useImagePicker) pendingImagePick else pendingMediaPick, arrayOf("image/*"))
        return withContext(Dispatchers.IO) { uris.map { resolveSource(it, null) } }
    }

    suspend fun pickMedia(): RasterImage? {
        val uris = pickFiles(
            pendingMediaPick,
            arrayOf("image/gif", "image/webp", "image/png", "image/apng", "image/jpeg", "image/heic",
                "image/heif", "video/*", "application/pdf")
        )
        // Only the first picked uri is used.
        val uri = uris.firstOrNull() ?: return null
        return withContext(Dispatchers.IO) { resolveSource(uri, null) }
    }

    suspend fun saveDocument(fileName: String, mimeType: String, write: suspend ((ByteArray) -> Unit) -> Unit): ExportResult {
        val request = CompletableDeferred<Uri?>()
        pendingSaveRequest?.cancel()
        pendingSaveRequest = request
        try {
            pendingCreateDocument.launch(Pair(fileName, mimeType))
        } catch (error: ActivityNotFoundException) {
            pendingSaveRequest = null
            messages.tryEmit("No file screen is available on this device.")
            return ExportResult.Failed
        }
        // A null uri means the user left the create screen, which is reported as Cancelled rather
        // than Failed.
        val uri = request.await() ?: return ExportResult.Cancelled
        return writeExportedBytes(uri, write)
    }

    fun setKeepScreenOn(keepOn: Boolean) {
        val window = activity.window
        if (keepOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    suspend fun shareFile(fileName: String, mimeType: String, write: suspend ((ByteArray) -> Unit) -> Unit) {
        val uri = try {
            // A file with the same name in sharedDir is replaced.
            val file = withContext(Dispatchers.IO) {
                sharedDir.mkdirs()
                File(sharedDir, fileName)
            }
            BufferedOutputStream(FileOutputStream(file), 262144).use { stream -> write { bytes -> stream.write(bytes) } }
            // The authority packageName + ".files" must match a FileProvider declared for this
            // app, and the file's folder must be among its shared paths, or getUriForFile throws
            // and the failure message is shown.
            FileProvider.getUriForFile(activity, activity.packageName + ".files", file)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            messages.tryEmit("The file could not be saved.")
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = mimeType
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The uri is also put in clipData, so the read grant below covers it for the receiving
        // app.
        intent.clipData = ClipData.newRawUri(fileName, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, "Share via")
        // Keeps this app out of the share targets.
        chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, arrayOf(ComponentName(activity, MainActivity::class.java)))
        try {
            activity.startActivity(chooser)
        } catch (error: Exception) {
            messages.tryEmit("No app is available to share with.")
        }
    }

    override fun createImageSource(image: RasterImage): ImageDecoder.Source {
        val uri = Uri.parse(image.uri)
        // File uris go through a File source; all other uris go through the content resolver.
        return if (uri.scheme == ContentResolver.SCHEME_FILE) ImageDecoder.createSource(File(uri.path!!))
        else ImageDecoder.createSource(activity.contentResolver, uri)
    }

    suspend fun takePhoto(): RasterImage? {
        val request = CompletableDeferred<File?>()
        try {
            cameraDir.mkdirs()
            // The millisecond timestamp gives each capture its own file name.
            val file = File(cameraDir, "Photo_" + System.currentTimeMillis() + ".jpg")
            // An earlier capture still waiting ends with no photo, as a cancelled one does.
            pendingCameraRequest?.complete(null)
            cameraFile?.delete()
            // Set before launching, so cleanupCache leaves this file alone while the camera writes
            // it.
            cameraFile = file
            pendingCameraRequest = request
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".files", file)
            pendingCamera.launch(uri)
        } catch (error: Exception) {
            cameraFile = null
            pendingCameraRequest = null
            messages.tryEmit("No camera app is available on this device.")
            return null
        }
        val file = request.await() ?: return null
        // The result points at the cached file and is typed as JPEG.
        return RasterImage(Uri.fromFile(file).toString(), file.name, "image/jpeg")
    }

    fun render(bitmap: PixelBitmap): PreviewImage = toBitmap(bitmap)

    fun toBitmap(bitmap: PixelBitmap): PreviewImage =
        PreviewImage(Bitmap.createBitmap(bitmap.pixels, bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888))

    companion object {
        fun decodeBitmap(source: ImageDecoder.Source, maxPixels: Long, maxDimension: Int): Bitmap {
            val decoded = ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                val sourceWidth = info.size.width.coerceAtLeast(1)
                val sourceHeight = info.size.height.coerceAtLeast(1)
                val sizeScale = maxDimension.toDouble() / maxOf(sourceWidth, sourceHeight)
                val pixelScale = sqrt(maxPixels.toDouble() / (sourceWidth.toDouble() * sourceHeight))
                // The smallest scale wins and upscaling never happens. For example, 8000×6000 with
                // the defaults gives sizeScale 1.5 and pixelScale √(16e6/48e6) ≈ 0.577, so the
                // target is 4619×3464.
                val scale = minOf(1.0, sizeScale, pixelScale)
                decoder.setTargetSize(
                    (sourceWidth * scale).roundToInt().coerceAtLeast(1),
                    (sourceHeight * scale).roundToInt().coerceAtLeast(1)
                )
            }
            // Decodes in other configs, such as RGB_565, are copied to ARGB_8888 and the original
            // is recycled, so callers always receive 8888 pixels.
            return if (decoded.config == Bitmap.Config.ARGB_8888) decoded
            else decoded.copy(Bitmap.Config.ARGB_8888, false).also { decoded.recycle() }
        }

        fun Bitmap.toRgbaBuffer(): PixelBitmap {
            val pixels = PixelBitmap(width, height)
            // A stride of width fills the buffer row by row with packed ARGB ints, as
            // Bitmap.getPixels returns them.
            getPixels(pixels.pixels, 0, width, 0, 0, width, height)
            return pixels
        }

        fun formatExifDate(value: String): String {
            // Turns an EXIF value shaped "YYYY:MM:DD hh:mm:ss" into "YYYY-MM-DD hh:mm", dropping
            // the seconds. Text that does not match is returned unchanged.
            val match = Regex("""(\d{4}):(\d{2}):(\d{2}) (\d{2}:\d{2})""").find(value) ?: return value
            val (year, month, day, time) = match.destructured
            return "$year-$month-$day $time"
        }

        fun formatNumber(value: Double): String {
            val rounded = value.toLong()
            // Whole values print without decimals, so 3.0 gives "3" while 2.46 gives "2.5".
            // Locale.US keeps the decimal point a dot whatever the device language.
            return if (value == rounded.toDouble()) rounded.toString() else String.format(Locale.US, "%.1f", value)
        }
    }
}

/** Shows a message to the user, as the screen collects them. */
fun MutableSharedFlow<String>.show(message: String) {
    tryEmit(message)
}
