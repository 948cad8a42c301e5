/*
 * Provides a frame-waiting coroutine context element whose behaviour depends on branch. Branch 0
 * queues a FrameRequest on a ChoreographerFrameQueue when the two share a Choreographer, posting the
 * loader's shared frame callback under its lock; otherwise it posts the request directly. Branch 1
 * hands a CancellableHandler to its own FrameScheduler together with a ThemeSentinel. Branch 2
 * waits until its Latch is open and then passes the call to the wrapped FrameAwaitContext. Every
 * suspension registers a cancellation handler on its continuation.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameAwaitContext : CoroutineContext.Element {
   @Suppress("UNCHECKED_CAST")
   suspend fun awaitFrame(onFrame: Function1<Any?, Any?>): Any? {
      when (branch) {
         0 -> {
            val dispatcher = store as ChoreographerFrameQueue
            return suspendCancellableCoroutine<Any?> { continuation ->
               val request = FrameRequest(continuation, this, onFrame)
               // When the choreographers match, the request joins the dispatcher's batch. While
               // callbackScheduled stays true, more requests are only added to pendingCallbacks
               // and no further frame callback is posted.
               if (dispatcher.choreographer == owner as Choreographer) {
                  synchronized(dispatcher.lock) {
                     dispatcher.pendingCallbacks.add(request)
                     if (!dispatcher.callbackScheduled) {
                        dispatcher.callbackScheduled = true
                        dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                     }
                  }
                  continuation.invokeOnCancellation(CancellationCallback(dispatcher, request, 1))
               } else {
                  owner.postFrameCallback(request)
                  continuation.invokeOnCancellation(CancellationCallback(this, request, 2))
               }
            }
         }
         1 -> {
            return suspendCancellableCoroutine<Any?> { continuation ->
               val scheduler = store as FrameScheduler
               val fh = CancellableHandler()
               fh.continuation = continuation
               fh.onCancel = onFrame
               val handle = scheduler.schedule(fh, owner as ThemeSentinel)
               continuation.invokeOnCancellation(DisposeOnCancel(handle, 2))
            }
         }
         else -> {
            val latch = store as Latch
            // If the latch is already open there is no suspension, and the call goes straight to
            // the wrapped context.
            val open = synchronized(latch.lock) { latch.isOpen }
            // Wait for the latch to open before handing the frame request on.
            if (!open) {
               suspendCancellableCoroutine<Unit> { continuation ->
                  synchronized(latch.lock) {
                     latch.awaiters.add(continuation)
                  }
                  continuation.invokeOnCancellation(CancellationCallback(latch, continuation, 5))
               }
            }

            return (owner as FrameAwaitContext).awaitFrame(onFrame)
         }
      }
   }

   /**
    * get, minusKey and plus act the same in every branch. fold passes only this element to the
    * operation.
    */
   override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
      when (branch) {
         0 -> {
            return super.get(key)
         }
         1 -> {
            return super.get(key)
         }
         else -> {
            return super.get(key)
         }
      }
   }

   override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
      when (branch) {
         0 -> return operation(initial, this)
         1 -> return operation(initial, this)
         else -> return operation(initial, this)
      }
   }

   override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
      when (branch) {
         0 -> return super.minusKey(key)
         1 -> return super.minusKey(key)
         else -> return super.minusKey(key)
      }
   }

   override fun plus(context: CoroutineContext): CoroutineContext {
      when (branch) {
         0 -> return super.plus(context)
         1 -> return super.plus(context)
         else -> return super.plus(context)
      }
   }

   private val branch: Int
   /**
    * Every instance uses ContextKeys.FRAME_CLOCK as its key, so adding one to a context replaces
    * any element already held under that key.
    */
   override val key: CoroutineContext.Key<*>
      get() = ContextKeys.FRAME_CLOCK
   private val owner: Any?
   private val store: Any?

   constructor(choreographer: Choreographer?, tl: ChoreographerFrameQueue) {
      branch = 0
      owner = choreographer
      store = tl
   }

   /**
    * Branch 1 always gets a new FrameScheduler of its own.
    */
   constructor(sentinel: ThemeSentinel) {
      branch = 1
      owner = sentinel
      store = FrameScheduler()

   }
   /**
    * Branch 2 wraps another FrameAwaitContext and starts with a new Latch.
    */
   /**
    * Opens branch 2's latch: waiting frame requests go on to the wrapped clock, and later ones
    * pass straight through.
    */
   fun open() {
      (store as Latch).open()
   }

   constructor(fa: FrameAwaitContext) {
      branch = 2;
      owner = fa
      store=Latch()
   }
}
