/*
 * What a TaskQueue runs: each queued task hands its values to a forwarder, which passes them on to
 * the queue's receiver.
 */
package unnamed

fun interface TaskReceiver {
    suspend fun receive(value: Any?)
}

fun interface QueuedTask {
    suspend fun run(forwarder: ReceiverForwarder)
}

/** Passes values on to receiver; kind tells which queue made it. */
class ReceiverForwarder(val receiver: TaskReceiver, val kind: Int) {
    suspend fun forward(value: Any?) = receiver.receive(value)
}

suspend fun runTask(task: QueuedTask, forwarder: ReceiverForwarder) = task.run(forwarder)
