/*
 * Suspends until the press scope's awaitIdle returns.
 */
package unnamed

internal suspend fun PressGestureScope.settle() {
    awaitIdle()
}
