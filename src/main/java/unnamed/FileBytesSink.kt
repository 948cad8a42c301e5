/*
 * Where a saved or shared file's bytes go: ImageEncoder.saveDocument and shareFile hand their
 * write function to the job as one of these.
 */
package unnamed

fun interface FileBytesSink {
    fun write(bytes: ByteArray)

    fun saveImage(bytes: ByteArray) = write(bytes)
}
