/*
 * Tests small runtime helpers under Robolectric, mostly by driving them from runBlocking and
 * checking what they return or emit. Several tests start hand-built coroutine pieces through
 * kotlinx entry points. block() casts a CoroutineLambda so that launch accepts it.
 * suspendCoroutineUninterceptedOrReturn hands a raw continuation to methods that either return a
 * result at once or suspend. Where a coroutine must be parked before the test acts, a yield()
 * after async or launch lets it reach its suspension point first.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KCallable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric, so that kotlin's and kotlinx's Android checks find a working android.os.Build.
@RunWith(RobolectricTestRunner::class)
class KotlinHelpersTest {
    @Test
    fun listCursorWalksAndEditsInBothModes() {
        val list = mutableListOf<Any?>("a", "b", "c")
        // The third argument picks the mode. In this mode add puts x directly after the element
        // last returned, and the cursor moves past x, so the following next returns c.
        val afterLast = ListCursor(list, 1, 0)
        assertEquals(1, afterLast.nextIndex())
        assertEquals("b", afterLast.next())
        afterLast.set("B")
        afterLast.add("x")
        assertEquals(listOf("a", "B", "x", "c"), list)
        assertEquals("c", afterLast.next())
        afterLast.remove()
        assertEquals(listOf("a", "B", "x"), list)
        assertEquals("x", afterLast.previous())
        assertTrue(afterLast.hasPrevious())

        // In the other mode, removing a and then adding y leaves y just before the cursor, so
        // nextIndex is 1 and previous returns y.
        val cursor = ListCursor(list, 0, 1)
        assertFalse(cursor.hasPrevious())
        assertEquals("a", cursor.next())
        cursor.remove()
        cursor.add("y")
        assertEquals(listOf("y", "B", "x"), list)
        assertEquals(1, cursor.nextIndex())
        assertEquals("y", cursor.previous())
        assertEquals("y", cursor.next())
        cursor.set("Y")
        assertEquals(listOf("Y", "B", "x"), list)
    }

    @Test
    fun sequenceIteratorRunsTheProducerUpToEachYield() {
        val steps = mutableListOf<String>()
        val values = yieldingIterator<Int> {
            steps += "start"
            yieldValue(1)
            steps += "after 1"
            yieldValue(2)
        }
        // Building the iterator runs none of the producer's body.
        assertTrue(steps.isEmpty())
        assertEquals(1, values.next())
        assertEquals(listOf("start"), steps)
        // The second next resumes the producer from its first yield, so after 1 is recorded before
        // 2 comes back, and hasNext then finds the body finished.
        assertEquals(2, values.next())
        assertFalse(values.hasNext())
        assertEquals(listOf("start", "after 1"), steps)
        try {
            values.next()
            fail()
        } catch (expected: NoSuchElementException) {
        }
    }

    @Test
    fun sequenceIteratorReportsAFailedProducer() {
        val values = yieldingIterator<Int> { throw IllegalArgumentException("bad") }
        try {
            // The first hasNext throws the producer's own exception. A later call reports a fixed
            // IllegalStateException instead.
            values.hasNext()
            fail()
        } catch (expected: IllegalArgumentException) {
        }
        try {
            values.hasNext()
            fail()
        } catch (expected: IllegalStateException) {
            assertEquals("Iterator has failed.", expected.message)
        }
    }

    @Test
    fun flowDefaultsReadsTheConcurrencyProperty() {
        System.setProperty("kotlinx.coroutines.flow.defaultConcurrency", "5")
        assertEquals(5, FlowDefaults.defaultConcurrency)
    }

    @Test
    fun mainDispatchersDefaultsToTheDefaultExecutor() {
        assertSame(DefaultDelayScheduler.INSTANCE, MainDispatchers.defaultDelay)
        val ran = CountDownLatch(1)
        MainDispatchers.defaultDelay.schedule(20, { ran.countDown() }, EmptyCoroutineContext)
        assertTrue(ran.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun reflectiveReferenceReflectsItsOwner() {
        // Reference passes an owner class, a name and a signature to ReflectiveReference and takes
        // its KCallable behaviour from String::length. The constructor flag picks how the owner is
        // reflected.
        class Reference(topLevel: Boolean) : ReflectiveReference("receiver", String::class.java, "length", "length()I", topLevel),
            KCallable<Any?> by String::length
        val member = Reference(false)
        assertSame(member, member.getReflected())
        // As a member reference the owner reflects to String's KClass. With the top-level flag it
        // becomes a ClassReference over the same Java class.
        assertEquals(String::class, member.computeReflection())
        val topLevel = Reference(true).computeReflection()
        assertTrue(topLevel is ClassReference)
        assertEquals(String::class.java, (topLevel as ClassReference).jClass)
    }

    @Test
    fun smallHoldersAnswerFromWhatTheyHold() {
        // Packs 3f into the high 32 bits and 4f into the low 32 bits of one Long. With mode 0,
        // FiniteCheck accepts these two finite floats.
        val sized = (3f.toRawBits().toLong() shl 32) or 4f.toRawBits().toLong()
        assertEquals(true, FiniteCheck({ sized }, 0).a())
        assertEquals(false, FiniteCheck({ 0x7FC000007FC00000L }, 1).a())
        assertEquals(2.5f, FloatSupplier(2.5f).a())
        assertEquals("Idle()", IdleMarker.INSTANCE.toString())

        var lookups = 0
        val store = object : KeyedStore {
            override fun valueFor(key: Long): Any = "v$key#${++lookups}"
        }
        // KeyedSupplier asks the store again on each get and each a call, which the counter in the
        // returned strings shows: 1, then 2.
        val supplier = KeyedSupplier(store, 7)
        assertEquals("v7#1", supplier.get())
        assertEquals("v7#2", supplier.a())
    }

    @Test
    fun randomProviderKeepsOneRandomPerThread() {
        val provider = RandomProvider()
        // Calls on one thread get the same Random back, while a second thread gets an instance of
        // its own.
        assertSame(provider.get(), provider.get())
        var other: java.util.Random? = null
        Thread { other = provider.get() }.apply { start(); join() }
        assertTrue(other != null && other !== provider.get())
        repeat(20) { assertTrue(provider.nextInt(5) in 0..4) }
    }

    @Test
    fun cancellableHandlerFailsTheWaitingContinuationUntilCleared() = runBlocking {
        val handler = CancellableHandler()
        val waiting = async {
            runCatching { suspendCancellableCoroutine<Unit> { handler.continuation = it } }.exceptionOrNull()
        }
        // Lets the async body run far enough to store its continuation in the handler before
        // invoke is called.
        yield()
        val cause = IllegalStateException("gone")
        handler.invoke(cause)
        assertSame(cause, waiting.await())
        // After clear, continuation is null, and the later onCancellation leaves it null.
        handler.clear()
        handler.onCancellation(cause)
        assertEquals(null, handler.continuation)
    }

    @Test
    fun dispatchHostKeepsOnlyTheLatestTransform() = runBlocking {
        val host = DispatchHost(flowOf(1, 2, 3)) { value ->
            emit("start $value")
            delay(50)
            forwardValue(this, value)
        }
        // Each new upstream value starts a fresh transform, and a transform still in its 50 ms
        // delay is dropped. So every start line is emitted, but only 3 is forwarded.
        assertEquals(listOf("start 1", "start 2", "start 3", 3), host.toList())
    }

    @Test
    fun pressHelpersEmitPressesSettleAndStartDelayedTasks() = runBlocking {
        val source = MutableInteractionSource()
        val seen = mutableListOf<Interaction>()
        // UNDISPATCHED makes the collector subscribe before the first send, so neither interaction
        // is missed.
        val watching = launch(start = CoroutineStart.UNDISPATCHED) { source.interactions.collect { seen += it } }
        val press = PressInteraction.Press(Offset.Zero)
        sendItem(source, press)
        // sendUpdate emits a Release that points back at the same press.
        sendUpdate(press, source)
        yield()
        assertSame(press, seen[0])
        assertSame(press, (seen[1] as PressInteraction.Release).press)
        watching.cancel()

        val gated = PressGestureScope(Density(1f))
        // A release that comes before settle does not satisfy the later awaitReleased. That wait
        // stays suspended until the next release and then returns true.
        gated.release()
        gated.settle()
        val waiting = async { gated.awaitReleased() }
        yield()
        assertFalse(waiting.isCompleted)
        gated.release()
        assertTrue(waiting.await())

        var startedAfter = -1L
        val host = object : TaskHost {
            override val pendingTask = DelayedStart { startedAfter = it }
        }
        // launchPendingTask hands the 30 to the task's start block, which startedAfter records.
        // join waits for that start.
        host.launchPendingTask(this, 30).join()
        assertEquals(30L, startedAfter)
    }

    /**
     * Casts a hand-written CoroutineLambda to a suspend lambda with a receiver, so kotlinx launch
     * can start it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun block(lambda: CoroutineLambda) = lambda as suspend CoroutineScope.() -> Unit

    @Test
    fun handWrittenBlocksRunWhenKotlinxLaunchesThem() = runBlocking {
        val shown = mutableStateOf<Any?>(null)
        val target = object : SuspendBlock2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                val scope = p1 as ScopeHolder
                // The first argument arrives as a ScopeHolder whose context carries the launching
                // Job. The value written here is what shown reads afterwards.
                scope.value = scope.coroutineContext[Job] != null
                return Unit
            }
        }
        launch(block = block(FlowEmitCoroutine(target, shown, null, 0))).join()
        assertEquals(true, shown.value)

        val calls = mutableListOf<String>()
        var waiting: Continuation<Any?>? = null
        val owner = object : Owner {
            // The second action stores its continuation and returns COROUTINE_SUSPENDED, which
            // parks its block until the test resumes it.
            override val controller = DualActions(
                SuspendCall { calls += "first"; "done" },
                SuspendCall { calls += "second"; waiting = it; COROUTINE_SUSPENDED },
            )
        }
        // The last argument picks which of the controller's two actions runs: 0 runs the first and
        // 1 runs the second.
        launch(block = block(DualSuspendBlock(owner, null, 0))).join()
        val second = launch(block = block(DualSuspendBlock(owner, null, 1)))
        yield()
        assertFalse(second.isCompleted)
        // Resuming with a result lets the launched block finish normally, which the isCancelled
        // check confirms.
        waiting!!.resumeWith(Result.success("later"))
        second.join()
        assertFalse(second.isCancelled)
        assertEquals(listOf("first", "second"), calls)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun requestHandlerRunsItsBlockInAChildScopeWhileRunning() = runBlocking {
        // The handler's own block is a no-op; each runSuspending call below supplies its own block
        // instead.
        val handler = object : AbstractRequestHandler(object : RequestSource {}, SuspendBlock2 { _, _ -> Unit }, null) {}
        var runningInside = false
        var childOfCaller = false
        val caller = coroutineContext[Job]
        val body: suspend CoroutineScope.() -> Unit = {
            delay(20)
            runningInside = handler.running
            childOfCaller = coroutineContext[Job]?.parent == caller
        }
        // On the JVM, a suspend lambda with a receiver is also a function of the receiver and a
        // continuation, so this cast lets a SuspendBlock2 call it directly.
        val block = SuspendBlock2 { scope, continuation -> (body as (Any?, Any?) -> Any?)(scope, continuation) }
        // runSuspending may return the result at once, or suspend and resume the continuation
        // later. The body's 20 ms delay takes the second path, and the assertions show that it ran
        // while running was true, in a Job whose parent is the caller's.
        val outcome = suspendCoroutineUninterceptedOrReturn<Any?> { handler.runSuspending(block, it as Continuation<Any?>) }
        assertSame(Unit, outcome)
        assertTrue(runningInside && childOfCaller)
        assertFalse(handler.running)
        // A block that fails, at once or after it suspended, ends the call too.
        val failures: List<suspend CoroutineScope.() -> Unit> = listOf({ error("at once") }, { delay(5); error("later") })
        for (failing in failures) {
            val failingBlock = SuspendBlock2 { scope, continuation -> (failing as (Any?, Any?) -> Any?)(scope, continuation) }
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { handler.runSuspending(failingBlock, it as Continuation<Any?>) }
                fail()
            } catch (expected: IllegalStateException) {
            }
            assertFalse(handler.running)
        }

        val told = mutableListOf<Int>()
        // notifyListeners calls notifyChange on each registry entry, in list order.
        AbstractRequestHandler.notifyListeners(object : Registry {
            override val entries = listOf(1, 2).map { n -> object : RegistryEntry { override fun notifyChange() { told += n } } }
        })
        assertEquals(listOf(1, 2), told)
    }

    @Test
    fun taskQueueRunsItsTasksInOrderIntoTheReceiver() = runBlocking {
        val queue = TaskQueue()
        val received = mutableListOf<Any?>()
        // The first task suspends between its two forwards, yet c still comes after b, so each
        // task finishes before the next one starts.
        queue.tasks.add(QueuedTask { it.forward("a"); delay(10); it.forward("b") })
        queue.tasks.add(QueuedTask { it.forward("c") })
        queue.runTasks(TaskReceiver { received += it })
        assertEquals(listOf("a", "b", "c"), received)
    }

    @Test
    fun awaitTickReportsWhatTheTargetConsumed() = runBlocking {
        val priorities = mutableListOf<MutatePriority>()
        val target = object : TickTarget {
            var left = 30L
            override suspend fun run(priority: MutatePriority, block: suspend (TickScope) -> Unit) {
                priorities += priority
                block(object : TickScope {
                    // Takes at most what is left. So 50 requested against 30 left consumes 30, and
                    // the next tick consumes 0.
                    override fun consume(amount: Long) = minOf(amount, left).also { left -= it }
                })
            }

            // The reported value is the negated total, which gives -30 and then 0 below.
            override fun toResult(consumed: Long) = -consumed
        }
        assertEquals(-30L, awaitTick(target, 50).value)
        assertEquals(0L, awaitTick(target, 50).value)
        assertEquals(listOf(MutatePriority.Default, MutatePriority.Default), priorities)
    }

    @Test
    fun contextWrapperKeepsOnlyTheNewestGate() {
        val context = object : Context {}
        val first = CompletionGate { it }
        val second = CompletionGate { it }
        // Wrapping a wrapper points straight at the original context and keeps only the second
        // gate.
        val wrapped = ContextWrapper(ContextWrapper(context, first), second)
        assertSame(context, wrapped.delegate)
        assertSame(second, wrapped.gate)
    }

    @Test
    fun actionRunnerPlacesCancelsFailsAndTransforms() = runBlocking {
        val items = listOf(MeasuredItem(), MeasuredItem(), MeasuredItem()).onEach { it.position = 7L }
        // The second argument selects the action: 0 places one item, 1 places a list, 2 cancels a
        // lease, 3 fails a waiting continuation and 4 records a transform. Both placement forms
        // reset position from 7 to 0.
        ActionRunner(items[0], 0).invoke(PlacementContext())
        ActionRunner(ArrayList(items.drop(1)), 1).invoke(PlacementContext())
        assertEquals(listOf(0L, 0L, 0L), items.map { it.position })
        var cancelled = false
        ActionRunner(Lease { cancelled = true }, 2).invoke(null)
        assertTrue(cancelled)
        val holder = ContinuationHolder()
        val waiting = async {
            runCatching { suspendCancellableCoroutine<Unit> { holder.pendingContinuation = WaitingContinuation(it) } }.exceptionOrNull()
        }
        yield()
        val cause = IllegalStateException("gone")
        ActionRunner(holder, 3).invoke(cause)
        assertSame(cause, waiting.await())
        // Running the same failure again is expected to complete without throwing.
        ActionRunner(holder, 3).invoke(cause)
        val node = object : BaseOperator() {}
        val matrix = Matrix().apply { translate(2f, 3f) }
        ActionRunner(node, 4).invoke(matrix)
        // A node that is not attached gets no transform recorded. Once it is attached, the same
        // call stores the matrix values under that node.
        assertFalse(node in NodeOwners.ownerOf(node).transforms)
        node.isAttached = true
        ActionRunner(node, 4).invoke(matrix)
        assertEquals(matrix.values.toList(), NodeOwners.ownerOf(node).transforms[node]!!.toList())
    }

    @Test
    fun forEachLaunchCoroutineAnimatesToTheNewestTargetAndTellsTheListener() = runBlocking {
        val clock = object : MonotonicFrameClock {
            var time = 0L
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
                yield()
                // Each frame yields first and then moves the fake clock on by 16 ms, so the 64 ms
                // tween spans about four frames.
                time += 16_000_000L
                return onFrame(time)
            }
        }
        val targets = Channel<Any?>(Channel.UNLIMITED)
        val animatable = Animatable(0f)
        val ended = mutableListOf<Float>()
        val loop = ForEachLaunchCoroutine(targets, animatable, SnapshotMutableStateImpl<Any?>(tween<Float>(64)), SnapshotMutableStateImpl<Any?>({ v: Float -> ended += v }), null)
        val job = launch(clock, block = block(loop as CoroutineLambda))
        targets.send(1f)
        // Both targets are queued before the loop finishes a frame, and only the newest, 2f,
        // reaches the end listener.
        targets.send(2f)
        while (ended.isEmpty()) yield()
        assertEquals(listOf(2f), ended)
        targets.send(3f)
        // Closing the channel ends the loop once the animation to 3f is done, so join returns with
        // the value at 3f.
        targets.close()
        job.join()
        assertEquals(listOf(2f, 3f), ended)
        assertEquals(3f, animatable.value)
    }

    @Test
    fun nestedScrollPreFlingAsksTheParentFirstAndAddsWhatBothConsumed() = runBlocking {
        val offered = mutableListOf<Velocity>()
        val parent = object : NestedScrollConnection {
            override suspend fun onPreFling(available: Velocity): Velocity {
                yield()
                offered += available
                return Velocity(available.x / 2, 0f)
            }
        }
        val own = object : NestedScrollConnection {
            override suspend fun onPreFling(available: Velocity): Velocity {
                yield()
                offered += available
                return Velocity(0f, available.y)
            }
        }
        // Packs the velocities 100 for x and 40 for y into one Long as raw float bits, for T0.
        val packed = (100f.toRawBits().toLong() shl 32) or 40f.toRawBits().toLong()
        val preFling: suspend (NestedScrollNode) -> Any? = { node -> suspendCoroutineUninterceptedOrReturn { node.T0(packed, it) } }
        // The parent is offered the full (100, 40) and takes (50, 0). The node's own connection
        // gets the rest, (50, 40), and takes (0, 40). The result is the sum, (50, 40).
        assertEquals(Velocity(50f, 40f), preFling(NestedScrollNode(own, parent)))
        assertEquals(listOf(Velocity(100f, 40f), Velocity(50f, 40f)), offered)
        // With no parent, the own connection sees the full velocity, and only its (0, 40) is
        // consumed.
        assertEquals(Velocity(0f, 40f), preFling(NestedScrollNode(own, null)))
    }

    @Test
    fun hoverNodeEndsItsHoverOnceWaitingOrNot() = runBlocking {
        val seen = mutableListOf<Interaction>()
        val source = object : ModelValue, MutableInteractionSource by MutableInteractionSource() {
            override suspend fun emit(interaction: Interaction) {
                yield()
                seen += interaction
            }
            override fun tryEmit(interaction: Interaction) = seen.add(interaction)
        }
        val node = CoroutineOwner().apply { value = source }
        val first = HoverInteraction.Enter()
        node.hover = first
        node.await()
        // The second await finds no hover left and emits nothing.
        node.await()
        val second = HoverInteraction.Enter()
        node.hover = second
        node.R0()
        // R0 ends the second hover, and calling it again adds nothing, so seen holds exactly one
        // Exit for each Enter.
        node.R0()
        assertEquals(listOf(first, second), seen.map { (it as HoverInteraction.Exit).enter })
        assertEquals(null, node.hover)
    }
}
