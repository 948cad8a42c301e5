/*
 * Suspends until the runner's awaitIdle returns.
 */
package unnamed

internal suspend fun SourceRunner.settle() {
    awaitIdle()
}
