/*
 * Stand-ins for the state of a Compose text field under its shrunk names, as its focus handler
 * (TextFieldFocusHandler) and inner content (TextFieldDecorationContent) take it: LegacyTextFieldState the field's state (a
 * TextLayoutHolder, so a FieldFocus whose focus is f, with its last layout and input session),
 * FocusState a focus state, TextInputService the text input service with the one session it runs (no input method is
 * driven), ImeOptions the keyboard options, OffsetMapping an offset mapping, TextFieldSelectionManager the selection manager, hs a
 * coroutine scope, BringIntoViewRequester what brings a box into view, BringSelectionEndIntoViewBlock the job bringing the selection's end into
 * view (ViewSuspendLambda kind 2 does it), TextFieldScrollerPosition a scroll position, KeyboardActions the field's keyboard
 * actions, and er the inner field, a node showing the value's text. CoreTextField is the field
 * itself, plainly.
 */
package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LegacyTextFieldState : TextLayoutHolder() {
    /** Whether the field has the focus. */
    @JvmField val f: SnapshotMutableStateImpl<Boolean> = focused
    /** The field's layout, once laid out. */
    @JvmField var layoutResult: TextLayoutResultProxy? = null
    @JvmField var inputSession: TextInputService.Session? = null

    fun b(): Boolean = hasFocus()
    fun d(): TextLayoutResultProxy? = layoutResult
}

fun interface FocusState {
    /** Whether it is focused. */
    fun a(): Boolean
}

class TextLayoutResultProxy(value: LaidOutText) : LayoutResultHolder(value)

class ImeOptions(@JvmField val singleLine: Boolean)

fun interface OffsetMapping : OffsetMapper

class TextInputService {
    /** A session editing value with the options, until it is stopped. */
    class Session(@JvmField val service: TextInputService, @JvmField val value: TextFieldValueWrapper, @JvmField val options: ImeOptions)

    /** The running session, or null. */
    @JvmField var session: Session? = null

    fun startInput(value: TextFieldValueWrapper, options: ImeOptions): Session = Session(this, value, options).also { session = it }

    fun stopInput(session: Session) {
        if (this.session === session) this.session = null
    }

    companion object {
        /** The composition local of the app's text input service. */
        @JvmField val LOCAL = CompositionLocal(TextInputService())
    }
}

/** Keeps a field's value; d(position) drops its selection, leaving the cursor at position or at the selection's end. */
class TextFieldSelectionManager(@JvmField var value: TextFieldValueWrapper, private val onValueChange: (TextFieldValueWrapper) -> Unit) {
    fun d(position: Any?) {
        val selection = value.value.selection
        if (!selection.collapsed) {
            value = TextFieldValueWrapper(value.value.copy(selection = TextRange((position as Int?) ?: selection.max)))
            onValueChange(value)
        }
    }
}

abstract class BringIntoViewRequester : BringIntoViewTarget()

class BringSelectionEndIntoViewBlock(target: BringIntoViewRequester, value: TextFieldValueWrapper, state: LegacyTextFieldState, layout: TextLayoutResultProxy, mapping: OffsetMapping, completion: Continuation<Any?>?, kind: Byte) : (Any?, Any?) -> Any? {
    private val body = ViewSuspendLambda(target, value.value, state, layout, mapping, completion, kind)

    override fun invoke(scope: Any?, continuation: Any?): Any? = body.invoke(scope, continuation)
}

interface TextFieldScrollerPosition

class KeyboardActions

class InnerTextField(
    style: NamedTextStyle?, state: LegacyTextFieldState, softWrap: Int, maxLines: Int, singleLine: Boolean, scroller: TextFieldScrollerPosition?, private val value: TextFieldValueWrapper, transformation: NoWhenBranchThrower?,
    private val size: ModifierChain, private val minSize: ModifierChain, private val maxSize: ModifierChain, private val preferredSize: ModifierChain, bringIntoView: BringIntoViewRequester?,
    manager: TextFieldSelectionManager?, readOnly: Boolean, actions: KeyboardActions?, scope: CoroutineScope?, onTextLayout: Function1Adapter?, mapping: OffsetMapping?, density: ComposeDensity?,
) : Function2Adapter {
    override fun h(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        composer.startNode(size.c(minSize).c(maxSize).c(preferredSize)).text = value.value.text
        composer.p(true)
        return Unit
    }
}

/**
 * Compose's core text field, plainly: its state kept at this place of the composition, a
 * decoration node showing label with the modifier's actions and, as "focusChanged", the focus
 * handler (TextFieldFocusHandler), and inside it the inner field that TextFieldDecorationContent composes. No
 * layout is made, so the selection's end is never brought into view.
 */
object CoreTextField {
    @JvmStatic
    fun show(text: String, label: String, modifier: ModifierChain, composer: Composer) {
        val state = composer.K().let { kept -> if (kept is LegacyTextFieldState) kept else LegacyTextFieldState().also { composer.e0(it) } }
        val value = TextFieldValueWrapper(TextFieldValue(text, TextRange(text.length)))
        val manager = TextFieldSelectionManager(value) {}
        val mapping = OffsetMapping { it }
        val focus = TextFieldFocusHandler(state, true, composer.j(TextInputService.LOCAL) as TextInputService, value, ImeOptions(true), mapping, manager, null, null)
        val decoration = CrossAxisAlignment.rememberComposableLambda(-1, Function3Adapter { inner, c, _ ->
            (c as Composer).startNode(modifier.c(ModifierChain("focusChanged", focus))).text = label
            (inner as Function2Adapter).h(c, 0)
            c.p(true)
            Unit
        }, composer)
        TextFieldDecorationContent(decoration, null, state, 1, 1, true, null, value, null, ModifierCompanion.INSTANCE, ModifierCompanion.INSTANCE, ModifierCompanion.INSTANCE, ModifierCompanion.INSTANCE, null, manager, false, null, null, null, mapping, null)
            .h(composer, 0)
    }
}
