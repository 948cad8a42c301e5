/*
 * The tune tool as EditorViewModel opens it: a PageController over the chosen picture. Its setup
 * loads the picture into request, then shows it with the page state (or a message in error).
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

typealias AdjustSession = PageController

/** What the screen that opened a tool hands it; the tools call nothing on it. */
interface PageArchive

class PageInitCoroutine(val controller: PageController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.loading.value = true
        try {
            controller.request = controller.store.engine.load(controller.dispatcher)
            controller.selection.value = controller.store.host.toBitmap(controller.request!!)
            controller.refresh()
        } catch (e: CancellationException) {
            throw e
        } catch (e: OutOfMemoryError) {
            controller.error.value = e
        } catch (e: Exception) {
            controller.error.value = e
        } finally {
            controller.loading.value = false
        }
    }
}

/** The picture with the tune settings applied, as it is saved. */
fun PageController.render(): PixelBitmap? = request?.let { getState().turn(PixelBitmap.process(it, getState(), snapshot)) }
