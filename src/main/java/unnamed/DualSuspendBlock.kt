/*
 * A two-argument suspend block that, when invoked, builds a fresh copy of itself and runs one of
 * two actions taken from owner.controller: blockType 0 picks firstAction, and any other value
 * picks secondAction. The action receives this copy as its continuation. If the action suspends,
 * it later resumes here, and the block then reports Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DualSuspendBlock(
    val owner: Owner,
    completion: Continuation<Any?>?,
    val blockType: Byte
) : CoroutineLambda(2, completion), SuspendBlock2 {
    /**
     * Set just before the action starts. A later resume therefore takes the first branch, rethrows
     * any failure in the result and finishes with Unit, instead of running the action a second
     * time.
     */
    var hasCompleted = false

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = Unit
        val scopeHandle = scope as CoroutineScope
        val completion = continuation as Continuation<Any?>
        return when (blockType.toInt()) {
            // Each invoke runs on a new instance from create, so the call never touches this
            // instance's hasCompleted flag.
            0 -> (create(completion, scopeHandle) as DualSuspendBlock).invokeSuspend(unit)
            else -> (create(completion, scopeHandle) as DualSuspendBlock).invokeSuspend(unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        when (blockType.toInt()) {
            0 -> DualSuspendBlock(owner, completion, 0)
            else -> DualSuspendBlock(owner, completion, 1)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineStatus.COROUTINE_SUSPENDED
        val unit = Unit
        when (blockType.toInt()) {
            0 -> {
                if (hasCompleted) {
                    if (!hasCompleted) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val holder = owner.controller
                    hasCompleted = true
                    val outcome = holder.firstAction.run(this)
                    // The action's own return value is dropped: only the suspended marker passes
                    // through, and anything else becomes Unit.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                if (hasCompleted) {
                    if (!hasCompleted) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val holder = owner.controller
                    hasCompleted = true
                    val outcome = holder.secondAction.run(this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
