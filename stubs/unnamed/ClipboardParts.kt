/*
 * Stand-ins for what ClipboardAction hands a value between: eq1 the source it reads (a), n91 the
 * clipboard it puts the value on (c).
 */
package unnamed

fun interface eq1 {
    fun a(): Any?
}

fun interface n91 {
    fun c(value: Any?)
}
