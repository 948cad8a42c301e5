/*
 * Keeps a page's editing state in Compose state holders and turns the current request into a
 * displayed image. init starts a setup coroutine on the editor's scope; refresh processes request
 * with the page state and snapshot on Dispatchers.Default, then publishes the engine's image in
 * result.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageController(
    val store: EditorViewModel,
    val dispatcher: Dispatcher,
    val repository: PageArchive
) {
    var snapshot: Regions? = null
    var request: PixelBitmap? = null

    val selection = mutableStateOf<PreviewImage?>(null)
    val result = mutableStateOf<PreviewImage?>(null)
    val error = mutableStateOf<Throwable?>(null)

    val pageState = mutableStateOf(PageState())
    val loading = mutableStateOf(false)

    init {
        store.scope.launch(block = PageInitCoroutine(this))
        // Each change of the page state shows the picture again; changes made meanwhile merge.
        store.scope.launch(block = MultiStepCoroutine(this, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    /** The levels the picture is shown with: the snapshot kept. */
    val callback: Regions? get() = snapshot

    fun getState(): PageState {
        return pageState.value
    }

    suspend fun refresh() {
        // Without a request, result keeps its last value.
        val input = request ?: return
        val state = getState()


        val image = SuspendDispatchBlock(this, null, 0).run() as PixelBitmap

        result.value = store.host.toBitmap(image)
    }
}
