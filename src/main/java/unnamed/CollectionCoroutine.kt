/*
 * Starts one of three jobs on an EventSink under a SessionContext, chosen by the mode byte, and
 * returns Unit once the job completes. Mode 0 runs a DownAndDragLaunch through ScopeRunner.runScoped.
 * Mode 1 runs a SinkTask on the owner through Coroutines.runWith. Mode 2 builds readers, updaters,
 * mappers and an action around the sink, puts them into an ObserveTask and runs it the same way.
 * started is the only resume state, because each mode has a single suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class CollectionCoroutine(
   private val owner: SessionContext,
   private val sink: EventSink,
   completion: Continuation<Any?>?,
   private val mode: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?>, SuspendFunction2 {
   /**
    * started is set before the single suspending call, so a resume only rethrows any failure and
    * returns Unit.
    */
   private var started: Boolean = false

   override operator fun invoke(p1: Any?, p2: Any?): Any? {
      return (create(p1, p2 as Continuation<*>) as CollectionCoroutine).invokeSuspend(Result.success(Unit))
   }

   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      // create ignores the invoke receiver but carries mode over, so the new instance takes the
      // same branch.
      return CollectionCoroutine(owner, sink, completion as Continuation<Any?>, mode)
   }

   override fun invokeSuspend(result: Result<Any?>): Any? {
      val stage1 = COROUTINE_SUSPENDED
      when (this.mode.toInt()) {
         0 -> {
            if (started) {
               result.getOrThrow()
            } else {
               result.getOrThrow()
               started = true
               val outcome = ScopeRunner.runScoped(
                  DownAndDragLaunch(
                     owner,
                     sink,
                     null
                  ),
                  this
               )
               if (outcome === stage1) {
                  return stage1
               }
            }
            return Unit
         }
         1 -> {
            if (started) {
               result.getOrThrow()
            } else {
               result.getOrThrow()
               started = true
               val outcome = Coroutines.runWith(
                  owner,
                  SinkTask(
                     sink,
                     null
                  ),
                  this
               )
               if (outcome === stage1) {
                  return stage1
               }
            }
            return Unit
         }
         else -> {
            if (started) {
               result.getOrThrow()
            } else {
               result.getOrThrow()
               started = true
               // Two updaters are built over the same sink with different second arguments. The
               // first reaches the task only through the UpdateMapper, and the second is passed to
               // the task directly.
               val reader = SinkReader(
                  sink,
                  0
               )
               val updater = SinkUpdater(
                  sink,
                  0
               )
               val secondUpdater = SinkUpdater(
                  sink,
                  1
               )
               val action = SinkAction(
                  sink,
                  15
               )
               // The reader reaches the task only through the ValueMapper, while the action is
               // passed in directly.
               val mapper = ValueMapper(
                  reader,
                  4
               )
               val updateMapper = UpdateMapper(
                  updater,
                  16
               )
               val modifier = AwaitTouchSlop(
                  20
               )
               val outcome = Coroutines.runWith(
                  owner,
                  ObserveTask(
                     modifier,
                     mapper,
                     action,
                     secondUpdater,
                     updateMapper,
                     null
                  ),
                  this
               )
               // If runWith suspends, the later resume finds started set and finishes with Unit.
               if (outcome === stage1) {
                  return stage1
               }
            }
            return Unit
         }
      }
   }
}
