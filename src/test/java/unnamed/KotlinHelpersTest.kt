package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KCallable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class KotlinHelpersTest {
    @Test
    fun listCursorWalksAndEditsInBothModes() {
        val list = mutableListOf<Any?>("a", "b", "c")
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

        val cursor = ListCursor(list, 0, 1)
        assertFalse(cursor.hasPrevious())
        assertEquals("a", cursor.next())
        cursor.remove()
        cursor.add("y")
        assertEquals(listOf("y", "B", "x"), list)
        assertEquals(1, cursor.nextIndex())
        assertEquals("y", cursor.previous())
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
        assertTrue(steps.isEmpty())
        assertEquals(1, values.next())
        assertEquals(listOf("start"), steps)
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
        class Reference(topLevel: Boolean) : ReflectiveReference("receiver", String::class.java, "length", "length()I", topLevel),
            KCallable<Any?> by String::length
        val member = Reference(false)
        assertSame(member, member.getReflected())
        assertEquals(String::class, member.computeReflection())
        val topLevel = Reference(true).computeReflection()
        assertTrue(topLevel is ClassReference)
        assertEquals(String::class.java, (topLevel as ClassReference).jClass)
    }
}
