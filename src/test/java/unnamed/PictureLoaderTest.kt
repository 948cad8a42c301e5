/*
 * Checks that PictureLoader serves one load at a time. Each call publishes its request and
 * continuation in pictureState and waits until the test resumes it; the next call's task appears
 * only after that. Once the last result is given, whether null or not, the state is cleared.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PictureLoaderTest {
    @Test
    fun loadsWaitTheirTurnAndClearTheTask() = runBlocking {
        val loader = PictureLoader()
        val first = async { loader.loadPicture("a") }
        val second = async { loader.loadPicture("b") }
        // yield lets both async blocks start, so the first load can publish its task.
        yield()
        val task = loader.pictureState.value!!
        assertEquals("a", task.request)
        task.continuation.resumeWith(Result.success("picture a"))
        assertEquals("picture a", first.await())
        yield()
        val next = loader.pictureState.value!!
        assertEquals("b", next.request)
        next.continuation.resumeWith(Result.success(null))
        assertNull(second.await())
        assertNull(loader.pictureState.value)
    }
}
