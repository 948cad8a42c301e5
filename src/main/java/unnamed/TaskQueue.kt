/*
 * Holds queued tasks and runs each in order, forwarding to the receiver; size is read once before
 * the loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.collection.MutableVector

class TaskQueue {
    val tasks = MutableVector<QueuedTask>(16)

    suspend fun runTasks(receiver: TaskReceiver) {
        val content = tasks.content
        val size = tasks.size
        for (index in 0 until size) {
            val task = content[index] as QueuedTask
            runTask(task, ReceiverForwarder(receiver, 6))
        }
    }
}
