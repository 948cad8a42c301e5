/*
 * Stand-ins for the Compose and Material pieces that ReportSettingsContent's kinds 2, 4 to 7, 10 to
 * 12, 14, 16, 17 and its default branch call, under their shrunk names. Nothing in the build makes
 * those kinds; each piece emits its node and runs its content, and nothing is drawn or measured.
 */
package unnamed

import kotlin.jvm.functions.Function0

/** A navigation entry's key (NavEntryKey), the value a keyed piece is shown for. */
open class NavEntryKey

/** A screen's state (us, TopBarScreenState) and an item (x6) shown on it. */
open class us
open class TopBarScreenState
open class x6

/** The vertical scroll state of a scrolled column (VerticalScrollState): its position in pixels. */
class VerticalScrollState {
    @JvmField val position = SnapshotMutableStateImpl(0)
}

/** The value a container's graphics layer reads from the state it points at (LocalGestures). */
class LocalGestures {
    @JvmField var value: Any? = null
}

/** A reference to a property of a receiver (kotlin's property reference): get reads it through its getter. */
class PropertyGetterReference(private val receiver: Any?, private val owner: Class<*>, private val name: String, private val signature: String, @Suppress("UNUSED_PARAMETER") flags: Int) {
    fun get(): Any? = owner.getMethod(signature.substringBefore('(')).invoke(receiver)
}

/** A button's action (kind 3): calls the callback with the values of both states. */
class TwoStateClickAction(@JvmField val callback: Function2Adapter, @JvmField val first: ComposeMutableState<Any?>, @JvmField val second: ComposeMutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function0Adapter {
    override fun a(): Any? = callback.h(first.value, second.value)
}

/** Composable content made of a screen's state (TopBarTitleContent, kind 3), the app's context (TopBarNavigationIconContent, kind 5) and a state (TopBarActionsContent, kind 1): an empty node each. */
class TopBarTitleContent(@JvmField val state: TopBarScreenState, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function2Adapter {
    override fun h(p0: Any?, p1: Any?): Any? {
        OpenNodeUpdater.spacer(p0 as Composer, null)
        return Unit
    }
}

class TopBarNavigationIconContent(@JvmField val context: AppContext, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function2Adapter {
    override fun h(p0: Any?, p1: Any?): Any? {
        OpenNodeUpdater.spacer(p0 as Composer, null)
        return Unit
    }
}

class TopBarActionsContent(@JvmField val state: TopBarScreenState, @JvmField val value: ComposeMutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function2Adapter {
    override fun h(p0: Any?, p1: Any?): Any? {
        OpenNodeUpdater.spacer(p0 as Composer, null)
        return Unit
    }
}

/** The owner of a navigation entry (NavEntryOwner): the entry shown (e), and whether it is on screen. */
class NavEntryOwner(@JvmField val e: NavEntryKey) {
    @JvmField var shown = false
}

/** The two effects of a shown entry: kind 0 marks it shown, kind 1 marks it gone once its composition leaves. */
class NavEntryShownEffect(@JvmField val owner: NavEntryOwner, @Suppress("UNUSED_PARAMETER") continuation: Any?, @JvmField val kind: Byte) : Function2Adapter {
    override fun h(p0: Any?, p1: Any?): Any? {
        owner.shown = kind.toInt() == 0
        return Unit
    }
}

/** The saved state holder of navigation entries: shows each entry's content under its key. */
class NavEntryStateHolder {
    fun a(key: NavEntryKey, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        composer.V(key.hashCode())
        content.h(composer, 0)
        composer.p(false)
    }
}

/** A scroll's steps (ScrollingLogic): reversing, packing into an offset along the axis, unpacking, and the scroll itself (d). */
class ScrollingLogic(@JvmField val reverse: Boolean, @JvmField val scroll: (Float) -> Float) {
    @JvmField val k: Any? = null
    fun e(value: Float): Float = if (reverse) -value else value
    fun i(value: Float): Long = java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL
    fun h(offset: Long): Float = java.lang.Float.intBitsToFloat(offset.toInt())
    fun d(@Suppress("UNUSED_PARAMETER") scope: Any?, offset: Long, @Suppress("UNUSED_PARAMETER") source: Int): Long = i(scroll(h(offset)))
}

/** The scope a scroll runs in (ScrollingLogicScope): the steps of its scroll. */
class ScrollingLogicScope(@JvmField val a: ScrollingLogic)

/** What an animated scroll has moved so far (ScrolledDistanceHolder). */
class ScrolledDistanceHolder {
    @JvmField var e = 0f
}

/** A column's scope (ColumnScopeInstanceHolder.a). */
object ColumnScopeInstanceHolder {
    @JvmField val a: Any = ColumnContentScope.INSTANCE
}

/** The column's padding along its axis (ScrolledColumnVerticalPadding.a), none. */
object ScrolledColumnVerticalPadding {
    @JvmField val a = 0f
}

/** A piece shown for a navigation entry and a value: its content. */
object NavEntryContentNode {
    @JvmStatic fun a(target: NavEntryKey, value: ComposerSlotMarker, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        composer.startNode(null)
        content.h(composer, 0)
        composer.p(true)
    }
}

/** Material's top bar: its title, navigation icon and actions, each composed in its node. */
object TopAppBars {
    @JvmStatic fun b(title: ComposableLambdaImpl, modifier: Modifier?, navigationIcon: ComposableLambdaImpl, actions: ComposableLambdaImpl, expandedHeight: Float, windowInsets: Any?, colors: Any?,
                     scrollBehavior: Any?, composer: Composer, changed: Int, defaults: Int) {
        composer.startNode(modifier)
        title.h(composer, 0)
        navigationIcon.h(composer, 0)
        actions.f(ComposeIcon.INSTANCE, composer, 0)
        composer.p(true)
    }
}
