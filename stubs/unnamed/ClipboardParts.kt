/*
 * Stand-ins for what ClipboardAction hands a value between: ClipboardValueSource the source it reads (a), ClipboardValueSink the
 * clipboard it puts the value on (c).
 */
package unnamed

fun interface ClipboardValueSource {
    fun a(): Any?
}

fun interface ClipboardValueSink {
    fun c(value: Any?)
}
