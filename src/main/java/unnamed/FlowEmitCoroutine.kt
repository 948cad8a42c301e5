/*
 * A two-argument suspend block that runs target with a ScopeHolder, which pairs layoutNode with
 * the coroutine context of the scope the block was invoked on.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FlowEmitCoroutine(
    val target: SuspendBlock2,
    val layoutNode: ScopeOwner,
    completion: Continuation<Any?>?,
    val blockType: Byte
) : CoroutineLambda(2, completion), SuspendBlock2 {
    var hasCompleted = false
    /**
     * The scope handle given to create; its context is read once the block starts.
     */
    var content: Any? = null

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val scopeHandle = scope as CoroutineScope
        val completion = continuation as Continuation<Any?>
        return (create(completion, scopeHandle) as FlowEmitCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        if (hasCompleted) {
            if (hasCompleted) {
                ResultUtils.throwOnFailure(result)
            } else {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val composible = content as CoroutineScope
            val wrapper = ScopeHolder(layoutNode, composible.context())
            val completionBlock = target
            // Marked before target runs, so that a resume only rethrows a failure and ends with
            // Unit.
            hasCompleted = true
            // target receives this block as its continuation, and any return value other than the
            // suspended marker is replaced by Unit.
            if (completionBlock.invoke(wrapper, this) === CoroutineStatus.COROUTINE_SUSPENDED) {
                outcome = CoroutineStatus.COROUTINE_SUSPENDED
            }
        }
        return outcome
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        when (blockType.toInt()) {
            0 -> {
                val coroutine = FlowEmitCoroutine(target, layoutNode, completion, 0)
                // Both block types store the scope value the same way before the first
                // invokeSuspend.
                coroutine.content = value
                coroutine
            }
            else -> {
                val coroutine = FlowEmitCoroutine(target, layoutNode, completion, 1)
                coroutine.content = value
                coroutine
            }
        }
}
