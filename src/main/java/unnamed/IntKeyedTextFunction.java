/*
 * Passes textRes to source to get a String, then draws it with MaterialText.text in the style m read from
 * ThemeCompositionLocal.LOCAL, unless the composer says to skip.
 */
package unnamed;

import kotlin.Unit;

public final class IntKeyedTextFunction implements Function3Adapter {
    public final Function1Adapter source;
    public final int textRes;

    public IntKeyedTextFunction(Function1Adapter source, int textRes) {
        this.source = source;
        this.textRes = textRes;
    }

    @Override
    public final Object f(Object p0, Object p1, Object p2) {
        RowScopeInstance scope = (RowScopeInstance) p0;
        ComposerImpl composer = (ComposerImpl) p1;
        int intValue = (Integer) p2;
        scope.getClass();
        // Masking with 0x11 keeps bits 0 and 4, and the second argument is false only when bit 4
        // is set and bit 0 is clear.
        if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
            Integer num = this.textRes;
            String str = (String) source.i(num);
            NamedTextStyle style = ((TypographyHolder) composer.j(ThemeCompositionLocal.LOCAL)).b.m;
            MaterialText.text(str, null, 0L, 0L, 0L, new TextAlign(6), 0L, 0, false, 0, 0, style, composer, 0, 0, 130046);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
