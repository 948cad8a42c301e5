/*
 * Keeps a page's editing state in Compose state holders and turns the current request into a
 * displayed image. init starts a setup coroutine on the editor's scope; refresh processes request
 * with the page state and snapshot on Dispatchers.Default, then publishes the engine's image in
 * result.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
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

    val selection = mutableStateOf<Image?>(null)
    val result = mutableStateOf<Image?>(null)
    val error = mutableStateOf<Throwable?>(null)

    val pageState = mutableStateOf(PageState())
    val loading = mutableStateOf(false)

    init {
        store.scope.launch(block = PageInitCoroutine(this))
    }

    fun getState(): PageState {
        return pageState.value
    }

    suspend fun refresh() {
        // Without a request, result keeps its last value.
        val input = request ?: return
        val state = getState()


        val image = withContext(Dispatchers.Default) {
            PixelBitmap.process(input, state, snapshot)
        }

        result.value = store.host.toBitmap(image)
    }
}
