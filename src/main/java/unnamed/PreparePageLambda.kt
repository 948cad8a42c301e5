/*
 * Loads an image from the fetcher and saves it through the encoder under key. It then attaches the
 * saved bitmap to the page entry with a matching id, clearing its status, zeroing its offset when
 * replace is set, and launching a refresh in the owner's scope. The change notification fires even
 * when no entry matches.
 */
package unnamed

import kotlinx.coroutines.launch

class PreparePageLambda(
    repository: AppContext,
    fetcher: PageFetcher,
    key: String,
    pageId: Long,
    replace: Boolean
) {
    private val repository: AppContext
    private val fetcher: PageFetcher
    private val key: String
    private val pageId: Long
    private val replace: Boolean

    init {
        this.repository = repository
        this.fetcher = fetcher
        this.key = key
        this.pageId = pageId
        this.replace = replace
    }

    suspend operator fun invoke(scope: ProgressScope) {
        val k = repository
        scope.report("Preparing\u2026")
        val job = k.encoder
        val image = fetcher.load()
        val gb: RasterImage = job.save(image, key)
        val d = k.pages
        val a = d.entries.firstOrNull { it.id == pageId }

        if (a != null) {
            a.bitmap.setValue(gb)

            if (replace) {
                a.offset.setValue(0)
            }

            a.status.setValue(null)
            // The refresh is launched rather than awaited, so invoke can return before it
            // finishes.
            d.owner.scope.launch(block = PageSizeReadTask(a, d, null, 2.toByte()))
        }

        k.notifyChanged()
    }
}
