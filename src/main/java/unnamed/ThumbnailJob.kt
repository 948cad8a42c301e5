/*
 * Runs one of the service's two jobs, chosen by mode: zero picks the primary, any other value the
 * secondary.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ThumbnailJob(private val service: Counter, private val mode: Byte) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (mode == 0.toByte()) {
            service.runPrimaryJob()
        } else {
            service.runSecondaryJob()
        }
    }
}
