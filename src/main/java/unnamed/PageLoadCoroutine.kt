/*
 * Loads a bitmap through the engine using the controller's dispatcher, then renders it with the
 * given page state, regions and engine config.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PageLoadCoroutine(
 val controller: PageController,
 val state: PageState,
 val callback: Regions?
) : suspend (CoroutineScope) -> PixelBitmap {

    override suspend fun invoke(scope: CoroutineScope): PixelBitmap {
        val store = controller.store

        val bitmap = store.engine.load(controller.dispatcher)

        return PageRenderer.render(bitmap, state, callback, store.engine.config)
    }
}
