/*
 * Holds two classes of small UI unit tests that each build one helper and check its direct
 * behaviour. The helpers include a listener adapter's refresh calls, an inverting semantics setter
 * and modifier node factories. They also include menu item and lazy key text forms, a parcel round
 * trip and a remote action click. KeysAndChecksTest also covers the font resolution check and
 * Cutout equality.
 */
package unnamed

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmallUiPartsTest {
    @Test
    fun listenerAdapterRefreshesOnHideAndDismissOnly() {
        var refreshed = 0
        // refreshed counts calls to the adapter's callback.
        val adapter = ListenerAdapter { refreshed++ }
        adapter.onShow()
        // Showing does not refresh; only hide and dismiss count, giving 2 below.
        assertEquals(0, refreshed)
        adapter.onHide()
        adapter.onDismiss()
        assertEquals(2, refreshed)
    }

    @Test
    fun semanticsSetterSetsTheSuppliedFlagUnlessInverted() {
        val flags = ArrayList<Boolean>()
        val scope = SemanticsScope { flags += it }
        var asked = 0
        val supplier = ValueSupplier { asked++; true }
        BooleanSemanticsSetter(supplier, false).invoke(scope)
        BooleanSemanticsSetter(supplier, true).invoke(scope)
        // The plain setter writes the supplied true. The inverted setter writes false.
        assertEquals(listOf(true, false), flags)
        // Only the plain setter asked the supplier, so the count stays at 1.
        assertEquals(1, asked)
    }

    @Test
    fun nodeFactoryMakesMarkerNodesAndMatchesOnlyItself() {
        assertTrue(ModifierNodeFactory.INSTANCE.create() is MarkerNode)
        // Each create() returns a new node, and two nodes are not equal.
        assertNotEquals(ModifierNodeFactory.INSTANCE.create(), ModifierNodeFactory.INSTANCE.create())
        val node = ReturningNode()
        // handleResult ignores its argument and returns the node itself.
        assertSame(node, node.handleResult("anything"))
        val layout = LayoutNode2()
        val source = ConstantNodeSource(layout)
        assertSame(layout, source.node)
        assertFalse(source.isMutable)
    }

    @Test
    fun menuItemPrintsItsKeyLabelAndIcon() {
        // The label is quoted in toString while key and icon are not.
        assertEquals("TextContextMenuItem(key=cut, label=\"Cut\", leadingIcon=3)", TextContextMenuItem("cut", "Cut", 3) { null }.toString())
    }

    @Test
    fun remoteActionClickSendsItsIntent() {
        val context = RuntimeEnvironment.getApplication()
        val intent = PendingIntent.getActivity(context, 0, Intent("unnamed.OPEN"), PendingIntent.FLAG_IMMUTABLE)
        val action = RemoteAction(Icon.createWithData(ByteArray(0), 0, 0), "Open", "Open", intent)
        // The MenuItem is a dynamic proxy that answers null to every call, so the click may not
        // rely on the item's own values; it must return true.
        assertTrue(RemoteActionClickListener(action).onMenuItemClick(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(android.view.MenuItem::class.java)) { _, _, _ -> null } as android.view.MenuItem))
        // Robolectric records the activity the pending intent started, so its action can be read
        // back.
        assertEquals("unnamed.OPEN", shadowOf(context).nextStartedActivity.action)
    }
}

@RunWith(RobolectricTestRunner::class)
class KeysAndChecksTest {
    @Test
    fun lazyKeyGoesThroughAParcelByItsIndex() {
        val parcel = android.os.Parcel.obtain()
        DefaultLazyKey(7).writeToParcel(parcel, 0)
        // Rewinding to the start is needed before reading, or createFromParcel would read past the
        // written data.
        parcel.setDataPosition(0)
        assertEquals(DefaultLazyKey(7), DefaultLazyKey.CREATOR.createFromParcel(parcel))
        parcel.recycle()
        // Keys compare by index, so 7 and 8 differ.
        assertNotEquals(DefaultLazyKey(8), DefaultLazyKey(7))
        assertEquals("DefaultLazyKey(index=7)", DefaultLazyKey(7).toString())
    }

    @Test
    fun fontCheckFailsUntilTheResolutionStateIsSet() {
        val resolver = FontResolver()
        try { FontResolutionCheck(resolver, 0).a(); org.junit.Assert.fail() } catch (e: IllegalStateException) {
            assertEquals("Font resolution state is not set.", e.message)
        }
        resolver.z = Any()
        assertSame(Unit, FontResolutionCheck(resolver, 1).a())
    }

    @Test
    fun emptyElementMakesFreshNodesAndCutoutsAreAllEqual() {
        assertTrue(EmptyNode.INSTANCE.d() is EmptyModifierNode)
        assertNotEquals(EmptyNode.INSTANCE.d(), EmptyNode.INSTANCE.d())
        // Two default Cutouts are equal and hash alike, so equality goes by field values, not
        // identity.
        assertEquals(Cutout(), Cutout())
        assertEquals(Cutout().hashCode(), Cutout().hashCode())
        assertTrue(Cutout().toString().startsWith("Cutout(isAlwaysMinimized=false, minimizedAlignment="))
    }
}
