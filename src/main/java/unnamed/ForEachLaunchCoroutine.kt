/*
 * Consumes a channel-style source and launches one ItemTask per loop pass, keyed to the newest
 * element available at that moment. Each pass waits with hasNext and takes the element with next.
 * It then polls once more without waiting, falling back to the element just taken when the poll
 * fails. iterator, source and resumed are saved before each hasNext so that a resumption continues
 * the loop with the Boolean result. The loop returns Unit once hasNext reports false.
 */
@file:Suppress("DEPRECATION_ERROR")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// For every element received, launches a task for the newest pending element.
class ForEachLaunchCoroutine(
    val primaryFlow: DispatchScope,
    val secondaryFlow: Animatable<Float, AnimationVector1D>?,
    val firstState: MutableValue<*>?,
    val secondState: MutableValue<*>?,
    completion: Continuation<Any?>?,
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    var iterator: kotlinx.coroutines.channels.ChannelIterator<Any?>? = null
    var resumed = false
    /**
     * Launching scope passed to create; every task is launched in it.
     */
    var source: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as ForEachLaunchCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val firstState = this.firstState
        val secondState = this.secondState
        val coroutine = ForEachLaunchCoroutine(primaryFlow, secondaryFlow, firstState, secondState, completion)
        coroutine.source = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val resumed = this.resumed
        val primaryFlow = this.primaryFlow
        val it: kotlinx.coroutines.channels.ChannelIterator<Any?>?
        val scope: CoroutineScope?
        if (resumed) {
            if (!resumed) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            it = this.iterator
            scope = source as CoroutineScope?
            Results.throwOnFailure(outcome)
        } else {
            Results.throwOnFailure(outcome)
            scope = source as CoroutineScope?
            it = primaryFlow.iterator()
            this.source = scope
            this.iterator = it
            this.resumed = true
            outcome = it.hasNext(this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        do {
            if (!(outcome as Boolean)) {
                return Unit
            }
            val item = it!!.next()
            // Example: with A and B queued, next gives A and poll removes B, so only B is launched
            // and A is dropped.
            var mapped = primaryFlow.poll()
            if (mapped is ChannelFailure) {
                mapped = null
            }
            val key = mapped ?: item
            Coroutines.launch(scope, null, ItemTask(key, secondaryFlow, firstState, this.secondState, null, 2), 3)
            this.source = scope
            this.iterator = it
            this.resumed = true
            outcome = it.hasNext(this)
        } while (outcome !== COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    }
}
