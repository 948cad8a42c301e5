/*
 * Drives a PendingClassification to completion as a one-argument suspend function. It waits for
 * source.prepare and takes the result. If there is a target, and the text is not empty and the
 * range is not collapsed, it runs an classificationTask on the target's context. Stage 1 resumes after
 * prepare and stage 2 after the task, and every path that finishes sets finished to true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PendingResultCoroutine(
   private val source: PendingClassification,
   completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<*>?, Any?> {
   private var stage: Int = 0

   override operator fun invoke(p1: Continuation<*>?): Any? {
      return PendingResultCoroutine(source, p1 as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
   }

   override fun invokeSuspend(result: Result<Any?>): Any? {
      val coroutineSuspended = COROUTINE_SUSPENDED
      val update = source
      when (stage) {
         0 -> {
            result.getOrThrow()
            stage = 1
            if (update.prepare(this) === coroutineSuspended) {
               return coroutineSuspended
            }
         }
         1 -> result.getOrThrow()
         2 -> {
            result.getOrThrow()
            update.finished = true
            return Unit
         }
         else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      val taken = update.takeResult()
      if (taken != null) {
         val text = taken.first
         val range = taken.second.packedValue
         val target = update.target
         if (target != null) {
            this.stage = 2
            // Empty text or a collapsed range skips the task. outcome is then Unit, and the
            // coroutine goes on to set finished.
            val outcome = if (text.length == 0 || TextRanges.isCollapsed(range)) {
               Unit
            } else {
               val size = classifySelection(target, text, range, null)
               CoroutineBuilders.runTask(target.context, classificationTask(target, size, null), this)
            }
            // Any result from runTask other than a suspension counts as Unit, so only a real
            // suspension ends this call early.
            if ((if (outcome !== coroutineSuspended) Unit else outcome) === coroutineSuspended) {
               return coroutineSuspended
            }
         }
      }
      update.finished = true
      return Unit
   }
}
