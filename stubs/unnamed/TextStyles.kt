/*
 * Stand-ins for what a text's minimum lines are worked out from (DragState): pv a density, k50
 * the font family resolver (the served density, and the served resolver it holds), and xa1.q, a style with its defaults resolved
 * for a layout direction; the name-only style stand-in NamedTextStyle has none unset, so it stays as it is.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily

interface pv : ComposeDensity

class k50(@JvmField val resolver: FontFamily.Resolver)

object xa1 {
    @JvmStatic fun q(style: NamedTextStyle, direction: bh0): NamedTextStyle = style
}
