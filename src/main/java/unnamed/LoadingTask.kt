/*
 * A picture load that waits for its answer: what was asked, and the continuation that the
 * answering side resumes with the picture (or cancels).
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation

/** Whatever the caller asks for; the answering side reads it. */
typealias PictureRequestParams = Any

class LoadingTask(val request: PictureRequestParams, val continuation: CancellableContinuation<Any?>)
