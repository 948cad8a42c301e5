/*
 * Saves every picture in images into a folder picked through the host, one file each, and reports
 * progress to the logger and a final tally through host messages. Failures are counted per
 * picture, so one bad picture never stops the rest.
 */
package unnamed

import java.util.concurrent.CancellationException

/** Saves the current pictures as image files into a folder picked through the host. */
internal suspend fun ResizeSession.savePictures(logger: AnimationLogger, reencode: Boolean) {
    val host = appContext.host
    val format = this.format.value
    // When no folder is picked, it returns before any message or progress is shown.
    val folder = host.pickDocument() ?: return
    logger.message("Saving…")
    var failed = 0
    for (picture in images.withIndex()) {
        // The fraction is index over size, so three pictures report 0, about 0.33 and 0.67.
        logger.progress(picture.index / images.size.toFloat(), "Picture ${picture.index + 1} of ${images.size}")
        try {
            // The first picture reuses the already loaded image when there is one.
            val pixels = cachedSize.takeIf { picture.index == 0 && it != null }
                ?: host.readImageData(picture.value)
            var bytes = compressToLimit(pixels).second
            if (reencode && format == PictureFormat.Jpeg) {
                bytes = host.embedSourceData(picture.value, bytes)
            }
            val fileName = fileNameWithExtension(picture.value.name, format.extension)
            val writtenOut = host.saveImageBytes(folder, format.mimeType, fileName, bytes)
            // A write that was refused counts as not saved.
            if (!writtenOut) failed++
        } catch (cancellationException: CancellationException) {
            // Rethrown so that cancellation ends the loop; this catch must stay before the
            // Exception catch, which would otherwise count it as a failure.
            throw cancellationException
        } catch (fileAccessError: Exception) {
            // This picture could not be read, compressed or written. Count it
            // as not saved and go on with the next one.
            failed++
        } catch (memoryError: OutOfMemoryError) {
            // OutOfMemoryError is not an Exception, so it needs its own catch to be counted.
            failed++
        }
    }
    // Report overall success or failure through the status message.
    host.messages.show(
        if (failed == 0) {
            if (images.size == 1) "1 file saved." else "${images.size} files saved."
        } else {
            "${images.size - failed} saved, $failed could not be saved."
        },
    )
}
