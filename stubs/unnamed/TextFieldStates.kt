/*
 * Stand-ins for the state of a Compose text field under its shrunk names, as its focus handler
 * (CropStateObserver) and inner content (ComposableContent) take it: pk0 the field's state (a
 * TextLayoutHolder, so a FieldFocus whose focus is f, with its last layout and input session),
 * c50 a focus state, lr1 the text input service with the one session it runs (no input method is
 * driven), ob0 the keyboard options, ow0 an offset mapping, wq1 the selection manager, hs a
 * coroutine scope, vg what brings a box into view, e7 the job bringing the selection's end into
 * view (ViewSuspendLambda kind 2 does it), nq1 a scroll position, my1 the field's keyboard
 * actions, and er the inner field, a node showing the value's text. CoreTextField is the field
 * itself, plainly.
 */
package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class pk0 : TextLayoutHolder() {
    /** Whether the field has the focus. */
    @JvmField val f: SnapshotMutableStateImpl<Boolean> = focused
    /** The field's layout, once laid out. */
    @JvmField var layoutResult: ur? = null
    @JvmField var inputSession: lr1.Session? = null

    fun b(): Boolean = hasFocus()
    fun d(): ur? = layoutResult
}

fun interface c50 {
    /** Whether it is focused. */
    fun a(): Boolean
}

class ur(value: LaidOutText) : LayoutResultHolder(value)

class ob0(@JvmField val singleLine: Boolean)

fun interface ow0 : OffsetMapper

class lr1 {
    /** A session editing value with the options, until it is stopped. */
    class Session(@JvmField val service: lr1, @JvmField val value: TextFieldValueWrapper, @JvmField val options: ob0)

    /** The running session, or null. */
    @JvmField var session: Session? = null

    fun startInput(value: TextFieldValueWrapper, options: ob0): Session = Session(this, value, options).also { session = it }

    fun stopInput(session: Session) {
        if (this.session === session) this.session = null
    }

    companion object {
        /** The composition local of the app's text input service. */
        @JvmField val LOCAL = vz(lr1())
    }
}

/** Keeps a field's value; d(position) drops its selection, leaving the cursor at position or at the selection's end. */
class wq1(@JvmField var value: TextFieldValueWrapper, private val onValueChange: (TextFieldValueWrapper) -> Unit) {
    fun d(position: Any?) {
        val selection = value.value.selection
        if (!selection.collapsed) {
            value = TextFieldValueWrapper(value.value.copy(selection = TextRange((position as Int?) ?: selection.max)))
            onValueChange(value)
        }
    }
}

interface hs : CoroutineScope

abstract class vg : BringIntoViewTarget()

class e7(target: vg, value: TextFieldValueWrapper, state: pk0, layout: ur, mapping: ow0, completion: AnyContinuation?, kind: Byte) : (Any?, Any?) -> Any? {
    private val body = ViewSuspendLambda(target, value.value, state, layout, mapping, completion, kind)

    override fun invoke(scope: Any?, continuation: Any?): Any? = body.invoke(scope, continuation)
}

interface nq1

class my1

class er(
    style: hs1?, state: pk0, softWrap: Int, maxLines: Int, singleLine: Boolean, scroller: nq1?, private val value: TextFieldValueWrapper, transformation: NoWhenBranchThrower?,
    private val size: or0, private val minSize: or0, private val maxSize: or0, private val preferredSize: or0, bringIntoView: vg?,
    manager: wq1?, readOnly: Boolean, actions: my1?, scope: hs?, onTextLayout: i70?, mapping: ow0?, density: mv?,
) : m70 {
    override fun h(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        composer.startNode(size.c(minSize).c(maxSize).c(preferredSize)).text = value.value.text
        composer.p(true)
        return lv1.a
    }
}

/**
 * Compose's core text field, plainly: its state kept at this place of the composition, a
 * decoration node showing label with the modifier's actions and, as "focusChanged", the focus
 * handler (CropStateObserver), and inside it the inner field that ComposableContent composes. No
 * layout is made, so the selection's end is never brought into view.
 */
object CoreTextField {
    @JvmStatic
    fun show(text: String, label: String, modifier: or0, composer: Composer) {
        val state = composer.K().let { kept -> if (kept is pk0) kept else pk0().also { composer.e0(it) } }
        val value = TextFieldValueWrapper(TextFieldValue(text, TextRange(text.length)))
        val manager = wq1(value) {}
        val mapping = ow0 { it }
        val focus = CropStateObserver(state, true, composer.j(lr1.LOCAL) as lr1, value, ob0(true), mapping, manager, null, null)
        val decoration = CrossAxisAlignment.N(-1, n70 { inner, c, _ ->
            (c as Composer).startNode(modifier.c(or0("focusChanged", focus))).text = label
            (inner as m70).h(c, 0)
            c.p(true)
            lv1.a
        }, composer)
        ComposableContent(decoration, null, state, 1, 1, true, null, value, null, lr0.a, lr0.a, lr0.a, lr0.a, null, manager, false, null, null, null, mapping, null)
            .h(composer, 0)
    }
}
