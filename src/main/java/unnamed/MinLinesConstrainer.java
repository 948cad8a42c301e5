/*
 * What a text's minimum lines are worked out from: the layout direction, the text style given, the
 * density and the font family resolver. The style with its defaults resolved for the direction is
 * made once. The two line heights it keeps start as NaN until measured.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class MinLinesConstrainer {
    public static MinLinesConstrainer instance;
    public final LayoutDirection layoutDirection;
    public final NamedTextStyle inputTextStyle;
    public final TextDensity density;
    public final FontFamilyResolverHolder fontFamilyResolver;
    public final NamedTextStyle resolvedStyle;
    public float lineHeightCache;
    public float oneLineHeightCache;

    public MinLinesConstrainer(LayoutDirection layoutDirection, NamedTextStyle inputTextStyle, TextDensity density, FontFamilyResolverHolder fontFamilyResolver) {
        this.layoutDirection = layoutDirection;
        this.inputTextStyle = inputTextStyle;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.resolvedStyle = TextStyleDefaults.q(inputTextStyle, layoutDirection);
        // NaN marks "not yet set"; every comparison with NaN is false, so checks for it need
        // Float.isNaN.
        this.lineHeightCache = Float.NaN;
        this.oneLineHeightCache = Float.NaN;
    }
}
