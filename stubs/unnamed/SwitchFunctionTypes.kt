/*
 * Stand-ins: the Compose types whose values SwitchFunction's cases take. Its cases only cast to
 * them, test one against another (an xo among the mr0, an `as` among the wr), or make one (IntDimensions,
 * a width and a height), so they hold nothing more. IllegalStateThrower.b is Compose's error for a broken rule.
 */
package unnamed

interface mr0
class xo : mr0
open class wr
open class `as` : wr()
class z41
/** A text field's value (Compose's TextFieldValue): the served one it holds. */
class TextFieldValueWrapper(@JvmField val value: androidx.compose.ui.text.input.TextFieldValue)
class nb0
class l41
class pa0
class ii
class vj0
/** Kotlin's Ref.ObjectRef under its shrunk name: e is the value it holds. */
class CapturedObjectRef {
    @JvmField var e: Any? = null
}
class IntDimensions(@JvmField val width: Int, @JvmField val height: Int)

object IllegalStateThrower {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
