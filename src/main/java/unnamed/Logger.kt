/*
 * The progress of a long job as a screen shows it: a message, a fraction done and a line about the
 * current step, kept in Compose state. The jobs call it by several names (b, log, setMessage and
 * message set the message, show and update with a message too; update, setProgress and progress the
 * fraction and step).
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class Logger {
    val text = mutableStateOf<String?>(null)
    val fraction = mutableStateOf(0f)
    val step = mutableStateOf<String?>(null)

    fun setMessage(message: String) {
        text.value = message
        fraction.value = 0f
        step.value = null
    }

    fun setProgress(done: Float, detail: String?) {
        fraction.value = done
        step.value = detail
    }

    fun b(message: String) = setMessage(message)
    fun log(message: String) = setMessage(message)
    fun message(message: String) = setMessage(message)
    fun show(message: String) = setMessage(message)
    fun update(message: String) = setMessage(message)
    fun update(done: Float, detail: String?) = setProgress(done, detail)
    fun progress(done: Float, detail: String?) = setProgress(done, detail)
}

typealias ProgressListener = Logger
typealias AnimationLogger = Logger
typealias ProgressReporter = Logger
