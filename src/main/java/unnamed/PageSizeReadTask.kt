/*
 * Reads a picture's size once it is in the PDF pages list, for the list and the combined picture.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PageSizeReadTask(
    private val item: CropItem,
    private val builder: PdfDocumentBuilder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        item.knownSize.value = builder.document.host.readSize(item.file)
    }
}
