/*
 * Stand-ins for what a text's minimum lines are worked out from (MinLinesConstrainer): TextDensity a density, FontFamilyResolverHolder
 * the font family resolver (the served density, and the served resolver it holds), and TextStyleDefaults.q, a style with its defaults resolved
 * for a layout direction; the name-only style stand-in NamedTextStyle has none unset, so it stays as it is.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.LayoutDirection

interface TextDensity : ComposeDensity

class FontFamilyResolverHolder(@JvmField val resolver: FontFamily.Resolver)

object TextStyleDefaults {
    @JvmStatic fun q(style: NamedTextStyle, direction: LayoutDirection): NamedTextStyle = style
}
