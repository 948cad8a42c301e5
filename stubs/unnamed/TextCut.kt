/*
 * Stand-in: the parts of Compose's text field selection that cut text (MultiStepCoroutine's body
 * 11): the text around and in the value's selection, the selection handles' state, the undo
 * manager's flag, and the clipboard that the cut text goes to; and the text tool bar that a tap
 * on the cursor handle shows or hides (ExifDateSaver's kind 1).
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

val TextValue.annotated: AnnotatedText get() = text

enum class HandleState { None, Selection, Cursor }

class UndoFlag {
    @JvmField var forceNextSnapshot = false
}

/** A text field's selection manager: its value, whether it can be changed, where changes and cut text go; it owns the field's text context menu (SharedUtils.cropperContent). */
interface Cropper {
    val onValueChange: (TextValue) -> Unit
    val undoManager: UndoFlag
    val clipboard: Any?

    fun currentValue(): TextValue
    fun isEditable(): Boolean
    fun setHandleState(state: HandleState)

    /** Whether the text tool bar shows, which a tap on the cursor handle turns on and off. */
    var toolbarShown: Boolean

    fun onHandleTap() {
        toolbarShown = !toolbarShown
    }

    companion object {
        fun createValue(text: AnnotatedText, selection: Long): TextValue = TextValue(text, selection)
    }
}

fun TextRanges.collapsed(range: Long): Boolean = isCollapsed(range)

fun TextRanges.min(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

fun TextRanges.max(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())

object TextValues {
    fun selectedText(value: TextValue): AnnotatedText =
        AnnotatedText(value.annotated.text.substring(TextRanges.min(value.selection), TextRanges.max(value.selection)))

    /** At most [maxChars] characters before the selection. */
    fun textBefore(value: TextValue, maxChars: Int): AnnotatedText {
        val start = TextRanges.min(value.selection)
        return AnnotatedText(value.annotated.text.substring(maxOf(0, start - maxChars), start))
    }

    /** At most [maxChars] characters after the selection. */
    fun textAfter(value: TextValue, maxChars: Int): AnnotatedText {
        val end = TextRanges.max(value.selection)
        val text = value.annotated.text
        return AnnotatedText(text.substring(end, minOf(text.length, end + maxChars)))
    }
}

class AnnotatedTextBuilder(first: AnnotatedText) {
    private val text = StringBuilder(first.text)

    fun append(more: AnnotatedText) {
        text.append(more.text)
    }

    fun build(): AnnotatedText = AnnotatedText(text.toString())
}

class ClipEntry(@JvmField val clipData: ClipData)

object Clips {
    fun toClipEntry(text: AnnotatedText): ClipEntry = ClipEntry(ClipData.newPlainText("", text.text))
}

/** The phone's clipboard, reached through the context it is hosted in. */
class AndroidClipboard(@JvmField val host: Context)

fun Context.clipboardManager(): ClipboardManager = getSystemService(ClipboardManager::class.java)!!
