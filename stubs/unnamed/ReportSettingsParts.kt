/*
 * Stand-ins for the Compose and Material pieces that ReportSettingsContent's kinds 2, 4 to 7, 10 to
 * 12, 14, 16, 17 and its default branch call, under their shrunk names. Nothing in the build makes
 * those kinds; each piece emits its node and runs its content, and nothing is drawn or measured.
 */
package unnamed

import kotlin.jvm.functions.Function0

/** A navigation entry's key (w4), the value a keyed piece is shown for. */
open class w4

/** A screen's state (us, r81) and an item (x6) shown on it. */
open class us
open class r81
open class x6

/** The vertical scroll state of a scrolled column (nd1): its position in pixels. */
class nd1 {
    @JvmField val position = v01(0)
}

/** The value a container's graphics layer reads from the state it points at (LocalGestures). */
class LocalGestures {
    @JvmField var value: Any? = null
}

/** A reference to a property of a receiver (kotlin's property reference): get reads it through its getter. */
class bq1(private val receiver: Any?, private val owner: Class<*>, private val name: String, private val signature: String, @Suppress("UNUSED_PARAMETER") flags: Int) {
    fun get(): Any? = owner.getMethod(signature.substringBefore('(')).invoke(receiver)
}

/** A button's action (kind 3): calls the callback with the values of both states. */
class cd(@JvmField val callback: m70, @JvmField val first: xt0<Any?>, @JvmField val second: xt0<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : x60 {
    override fun a(): Any? = callback.h(first.value, second.value)
}

/** Composable content made of a screen's state (s81, kind 3), the app's context (s2, kind 5) and a state (u81, kind 1): an empty node each. */
class s81(@JvmField val state: r81, @Suppress("UNUSED_PARAMETER") kind: Byte) : m70 {
    override fun h(p0: Any?, p1: Any?): Any? {
        eb1.d(p0 as Composer, null)
        return lv1.a
    }
}

class s2(@JvmField val context: AppContext, @Suppress("UNUSED_PARAMETER") kind: Byte) : m70 {
    override fun h(p0: Any?, p1: Any?): Any? {
        eb1.d(p0 as Composer, null)
        return lv1.a
    }
}

class u81(@JvmField val state: r81, @JvmField val value: xt0<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : m70 {
    override fun h(p0: Any?, p1: Any?): Any? {
        eb1.d(p0 as Composer, null)
        return lv1.a
    }
}

/** The owner of a navigation entry (b12): the entry shown (e), and whether it is on screen. */
class b12(@JvmField val e: w4) {
    @JvmField var shown = false
}

/** The two effects of a shown entry: kind 0 marks it shown, kind 1 marks it gone once its composition leaves. */
class a12(@JvmField val owner: b12, @Suppress("UNUSED_PARAMETER") continuation: Any?, @JvmField val kind: Byte) : m70 {
    override fun h(p0: Any?, p1: Any?): Any? {
        owner.shown = kind.toInt() == 0
        return lv1.a
    }
}

/** The saved state holder of navigation entries: shows each entry's content under its key. */
class wo {
    fun a(key: w4, content: wn, composer: Composer, changed: Int) {
        composer.V(key.hashCode())
        content.h(composer, 0)
        composer.p(false)
    }
}

/** A scroll's steps (ge1): reversing, packing into an offset along the axis, unpacking, and the scroll itself (d). */
class ge1(@JvmField val reverse: Boolean, @JvmField val scroll: (Float) -> Float) {
    @JvmField val k: Any? = null
    fun e(value: Float): Float = if (reverse) -value else value
    fun i(value: Float): Long = java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL
    fun h(offset: Long): Float = java.lang.Float.intBitsToFloat(offset.toInt())
    fun d(@Suppress("UNUSED_PARAMETER") scope: Any?, offset: Long, @Suppress("UNUSED_PARAMETER") source: Int): Long = i(scroll(h(offset)))
}

/** The scope a scroll runs in (ee1): the steps of its scroll. */
class ee1(@JvmField val a: ge1)

/** What an animated scroll has moved so far (k71). */
class k71 {
    @JvmField var e = 0f
}

/** A column's scope (bm.a). */
object bm {
    @JvmField val a: Any = ColumnContentScope.INSTANCE
}

/** The column's padding along its axis (wp0.a), none. */
object wp0 {
    @JvmField val a = 0f
}

/** A piece shown for a navigation entry and a value: its content. */
object op {
    @JvmStatic fun a(target: w4, value: o71, content: wn, composer: Composer, changed: Int) {
        composer.startNode(null)
        content.h(composer, 0)
        composer.p(true)
    }
}

/** Material's top bar: its title, navigation icon and actions, each composed in its node. */
object xc {
    @JvmStatic fun b(title: wn, modifier: Modifier?, navigationIcon: wn, actions: wn, expandedHeight: Float, windowInsets: Any?, colors: Any?,
                     scrollBehavior: Any?, composer: Composer, changed: Int, defaults: Int) {
        composer.startNode(modifier)
        title.h(composer, 0)
        navigationIcon.h(composer, 0)
        actions.f(ComposeIcon.INSTANCE, composer, 0)
        composer.p(true)
    }
}
