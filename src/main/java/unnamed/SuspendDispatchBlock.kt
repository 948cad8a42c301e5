/*
 * A one-argument suspend block whose blockType picks one of three jobs, with ext cast to the
 * matching receiver. Type 0 loads a page for a PageController on the background dispatcher, type 1
 * runs a request for a RequestModel there, and type 2 asks a Counter's current source to load an
 * item. Invoke builds a fresh instance around the same ext and starts it. The started job gets
 * that instance as its continuation, so on resume the result is checked for failure and returned
 * as the block's value.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendDispatchBlock(
    val ext: Any?,
    completion: Continuation<Any?>?,
    val blockType: Byte
) : CoroutineLambda(1, completion), SuspendBlock1 {
    /**
     * Set before the job starts, so that a resume returns the delivered result rather than
     * starting the job again.
     */
    var hasCompleted = false

    override fun invoke(value: Any?): Any? {
        val unit = Unit
        val completion = value as Continuation<Any?>
        return when (blockType.toInt()) {
            // Types 0 and 1 map to the first two jobs, and any other value is rebuilt with type 2.
            0 -> SuspendDispatchBlock(ext as PageController, completion, 0).invokeSuspend(unit)
            1 -> SuspendDispatchBlock(ext as RequestModel, completion, 1).invokeSuspend(unit)
            else -> SuspendDispatchBlock(ext as Counter, completion, 2).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineStatus.COROUTINE_SUSPENDED
        when (blockType.toInt()) {
            0 -> {
                var outcome = result
                if (hasCompleted) {
                    if (hasCompleted) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val parent = ext as PageController
                    hasCompleted = true
                    // State and callback are read before runOn is called and are handed to
                    // PageLoadCoroutine as they are at that moment.
                    val state = parent.getState()
                    val callback = parent.callback
                    outcome = Coroutines.runOn(
                        WorkDispatchers.background,
                        PageLoadCoroutine(parent, state, callback) as Function2<Any?, Any?, Any?>,
                        this
                    )
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                if (hasCompleted) {
                    if (hasCompleted) {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultUtils.throwOnFailure(result)
                    val model = ext as RequestModel
                    hasCompleted = true
                    // A null primary value means the job cannot run, so control goes to the
                    // illegalState check. The secondary value may be null and is passed on as it
                    // is.
                    val primary = model.primaryState.value
                    if (primary != null) {
                        val secondary = model.secondaryState.value
                        var outcome = Coroutines.runOn(
                            WorkDispatchers.background,
                            RequestTask(primary, secondary, model, null, 0),
                            this
                        )
                        if (outcome === suspended) {
                            outcome = suspended
                        }
                        return outcome
                    }
                    Checks.illegalState("Something went wrong.")
                }
                return null
            }
            else -> {
                if (hasCompleted) {
                    if (hasCompleted) {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultUtils.throwOnFailure(result)
                    val caller = ext as Counter
                    hasCompleted = true
                    val source = caller.currentSource()
                    if (source != null) {
                        // The position is clamped into 0..count-1 of the source. With five items,
                        // a position of 7 loads index 4 and a position of -2 loads index 0.
                        var outcome = source.load(
                            Ranges.coerceIn(caller.position(), 0, source.getCount() - 1),
                            caller.argumentFor(source),
                            this
                        )
                        if (outcome === suspended) {
                            outcome = suspended
                        }
                        return outcome
                    }
                    Checks.illegalState("Something went wrong.")
                }
                return null
            }
        }
    }
}
