/*
 * Stand-ins for the Material text field pieces that ThemeSentinel's composables use: the theme's
 * colour roles (ColorTokens, kept per theme in ThemeState and read by TokenResolver), the theme and
 * selection-colour locals (LocalKeys, ShapeKeys), the field's colours (ColorScheme), its decoration
 * (TextFieldLayout: a node with the shown text that holds the inner field and the icon and container
 * slots), its container's remembered state (SurfaceState, ValueState, ActionModifier) and the
 * restart lambdas that compose a field again. Nothing is drawn.
 */
package unnamed


/** A composable slot, called with the composer and the changed flags. */
interface ContentSlot : Function2Adapter

/** The inner text field that a decoration holds. */
interface ValueCallback : Function2Adapter

/** The theme's colour roles, each with the plain colour (ARGB) that the default theme gives it. */
enum class ColorTokens(@JvmField val argb: Long) {
    PRIMARY(0xFF1E5AA8), ON_PRIMARY(0xFFFFFFFF), PRIMARY_CONTAINER(0xFFD3E3FD), ON_PRIMARY_CONTAINER(0xFF0A2A55),
    INVERSE_PRIMARY(0xFFA8C7FA), SECONDARY(0xFF4A5A6A), ON_SECONDARY(0xFFFFFFFF), SECONDARY_CONTAINER(0xFFDCE3EA),
    ON_SECONDARY_CONTAINER(0xFF1A2530), TERTIARY(0xFF2E7D32), ON_TERTIARY(0xFFFFFFFF), TERTIARY_CONTAINER(0xFFC8E6C9),
    ON_TERTIARY_CONTAINER(0xFF0D3310), BACKGROUND(0xFFFFFFFF), ON_BACKGROUND(0xFF1A1A1A), SURFACE(0xFFFFFFFF),
    ON_SURFACE(0xFF1A1A1A), SURFACE_VARIANT(0xFFE6E6E6), INVERSE_ON_SURFACE(0xFFF2F2F2), OUTLINE(0xFF777777),
    OUTLINE_VARIANT(0xFFC4C4C4), INVERSE_SURFACE(0xFF303030), ERROR(0xFFB3261E), SCRIM(0xFF000000),
    SURFACE_TINT(0xFF1E5AA8), ON_SURFACE_VARIANT(0xFF444444), SURFACE_DIM(0xFFDDDDDD), DIALOG(0xFFF0F0F0),
    SURFACE_BRIGHT(0xFFFFFFFF)
}

/** A theme's colours, packed as Compose packs sRGB colours, and the text field colours made from them. */
class ThemeState(@JvmField val palette: LongArray = LongArray(ColorTokens.entries.size) { ColorTokens.entries[it].argb shl 32 }) {
    @JvmField var colors: ColorScheme? = null
}

class ThemeContext(@JvmField val state: ThemeState)

object TokenResolver {
    @JvmStatic fun resolve(state: ThemeState, token: ColorTokens): Long = state.palette[token.ordinal]
}

object ColorUtils {
    /** The unspecified colour. */
    const val UNSET = 16L

    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = PackedColor.withAlpha(alpha, color)
}

object LocalKeys {
    @JvmField val THEME = CompositionLocal(ThemeContext(ThemeState()))
}

/** The colours of selected text; none is drawn. */
class ShapeScheme

object ShapeKeys {
    @JvmField val SHAPES = CompositionLocal(null)
}

/** The shape of a field's container. */
interface Shapes

/** A text field's colours in each state (focused, unfocused, disabled, error) of each part. */
class ColorScheme(
    @JvmField val focusedText: Long, @JvmField val unfocusedText: Long, @JvmField val disabledText: Long, @JvmField val errorText: Long,
    @JvmField val focusedContainer: Long, @JvmField val unfocusedContainer: Long, @JvmField val disabledContainer: Long, @JvmField val errorContainer: Long,
    @JvmField val cursor: Long, @JvmField val errorCursor: Long, @JvmField val shapes: ShapeScheme?,
    @JvmField val focusedIndicator: Long, @JvmField val unfocusedIndicator: Long, @JvmField val disabledIndicator: Long, @JvmField val errorIndicator: Long,
    @JvmField val focusedLeadingIcon: Long, @JvmField val unfocusedLeadingIcon: Long, @JvmField val disabledLeadingIcon: Long, @JvmField val errorLeadingIcon: Long,
    @JvmField val focusedTrailingIcon: Long, @JvmField val unfocusedTrailingIcon: Long, @JvmField val disabledTrailingIcon: Long, @JvmField val errorTrailingIcon: Long,
    @JvmField val focusedLabel: Long, @JvmField val unfocusedLabel: Long, @JvmField val disabledLabel: Long, @JvmField val errorLabel: Long,
    @JvmField val focusedPlaceholder: Long, @JvmField val unfocusedPlaceholder: Long, @JvmField val disabledPlaceholder: Long, @JvmField val errorPlaceholder: Long,
    @JvmField val focusedSupportingText: Long, @JvmField val unfocusedSupportingText: Long, @JvmField val disabledSupportingText: Long, @JvmField val errorSupportingText: Long,
    @JvmField val focusedPrefix: Long, @JvmField val unfocusedPrefix: Long, @JvmField val disabledPrefix: Long, @JvmField val errorPrefix: Long,
    @JvmField val focusedSuffix: Long, @JvmField val unfocusedSuffix: Long, @JvmField val disabledSuffix: Long, @JvmField val errorSuffix: Long,
)

/** A text as shown, with the mapping of the field's offsets to it (ModifierNodeFactoryHolder.NONE: the same). */
class TextState(@JvmField val data: AnnotatedText, @JvmField val mapping: OffsetMapper)

object ModifierNodeFactoryHolder {
    @JvmField val NONE = OffsetMapper { it }
}

/** A decoration's leading icon: its slot, run inside the decoration. */
class LeadingSlotLambda(@JvmField val slot: ContentSlot, @JvmField val kind: Byte) : ContentSlot {
    override fun h(p0: Any?, p1: Any?): Any? = slot.h(p0, p1)
}

object TextFieldLayout {
    /** A node showing [text] that holds the icons, the inner field and the container, in that order. */
    @JvmStatic fun draw(text: String, field: ValueCallback, cutout: Cutout, leading: ContentSlot?, trailing: ContentSlot?, singleLine: Boolean,
                        enabled: Boolean, isError: Boolean, interactions: ModelValue, padding: GestureDefaults, colors: ColorScheme,
                        container: ContentSlot, composer: Composer, changed: Int, changed1: Int) {
        composer.startNode(null).text = text
        leading?.h(composer, 0)
        field.h(composer, 0)
        trailing?.h(composer, 0)
        container.h(composer, 0)
        composer.p(true)
    }
}

/** What a restarted group runs to compose itself again. */
class ScopeUpdateScope {
    @JvmField var callback: Function2Adapter? = null
}

/** Composes a decoration again with the arguments it was given. */
class LabelUpdate(
    private val owner: ThemeSentinel, private val text: String, private val field: ValueCallback, private val enabled: Boolean,
    private val singleLine: Boolean, private val transform: Unreachable, private val interactions: ModelValue, private val isError: Boolean,
    private val leading: ContentSlot?, private val trailing: ContentSlot?, private val colors: ColorScheme, private val padding: GestureDefaults,
    private val container: ContentSlot, private val changed: Int,
) : Function2Adapter {
    override fun h(p0: Any?, p1: Any?): Any? {
        owner.renderLabel(text, field, enabled, singleLine, transform, interactions, isError, leading, trailing, colors, padding, container,
            p0 as Composer, ByteUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Composes a container again with the arguments it was given. */
class SurfaceRenderer(
    private val owner: ThemeSentinel, private val enabled: Boolean, private val isError: Boolean, private val interactions: ModelValue,
    private val modifier: Modifier, private val colors: ColorScheme, private val shape: Shapes, private val focused: Float,
    private val unfocused: Float, private val changed: Int, private val defaults: Int,
) : Function2Adapter {
    override fun h(p0: Any?, p1: Any?): Any? {
        owner.renderSurface(enabled, isError, interactions, modifier, colors, shape, focused, unfocused, p0 as Composer,
            ByteUtils.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** A container's look, as a modifier element acts on it. */
interface Action

object Actions {
    /** No look of its own: the container's modifier is used as it is. */
    @JvmField val RECOMPOSE: Action = object : Action {}
}

/** A container's remembered look: shape, colours, state and the indicator's two thicknesses. */
class SurfaceState(@JvmField val shape: Shapes, @JvmField val colors: ColorScheme, @JvmField val enabled: Boolean, @JvmField val isError: Boolean,
                   @JvmField val unfocused: Float, @JvmField val spec: MotionSpec, @JvmField val focused: Float) : Action

/** The interactions a container follows (whether it is focused). */
class ValueState(@JvmField val interactions: ModelValue)

/** A modifier element that keeps a container's look and its interactions; nothing is drawn. */
class ActionModifier(@JvmField val state: ValueState, @JvmField val action: Action) : ModifierChain()
