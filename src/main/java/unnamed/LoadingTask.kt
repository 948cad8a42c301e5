/*
 * A picture load that waits for its answer: what was asked, and the continuation that the
 * answering side resumes with the picture (or cancels).
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation

class LoadingTask(val request: Any, val continuation: CancellableContinuation<Any?>)
