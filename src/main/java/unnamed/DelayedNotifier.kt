/*
 * Waits delayMillis in two steps, delayMillis - 8 and then 8, before failing the LayoutScope's
 * awaiter with a PointerEventTimeoutCancellationException that carries delayMillis. For 100 the waits are 92 and 8.
 * stage records which wait is pending, so a resume goes on to the next step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

class DelayedNotifier(
   private val delayMillis: Long,
   private val holder: LayoutScope,
   completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
   private var stage: Int = 0

   override operator fun invoke(p1: Any?, p2: Any?): Any? {
      return (create(p1, p2 as Continuation<*>) as DelayedNotifier).invokeSuspend(Result.success(Unit))
   }

   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      // create ignores the invoke receiver, and the new instance starts at stage 0.
      return DelayedNotifier(delayMillis, holder, completion as Continuation<Any?>)
   }

   override fun invokeSuspend(result: Result<Any?>): Any? {
      val coroutineSuspended = COROUTINE_SUSPENDED
      if (this.stage == 0 || this.stage == 1) {
         result.getOrThrow()
         if (this.stage == 0) {
            stage = 1
            if (Delays.delay(this.delayMillis - 8, this) === coroutineSuspended) {
               return coroutineSuspended
            }
         }
         stage = 2
         if (Delays.delay(8, this) === coroutineSuspended) {
            return coroutineSuspended
         }
      } else if (this.stage == 2) {
         result.getOrThrow()
      } else {
         throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      // If no awaiter is set, the notifier finishes without effect.
      holder.awaiter?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(delayMillis)))
      return Unit
   }
}
