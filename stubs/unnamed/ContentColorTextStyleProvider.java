/*
 * Stand-in: gives content a colour and a text style (composition locals), then runs it.
 */
package unnamed;

public final class ContentColorTextStyleProvider {
    public static void provide(long color, NamedTextStyle style, Function2Adapter content, Composer composer, int changed) {
        CrossAxisAlignment.compositionLocalProvider(ContentColorLocal.LOCAL.a(new PackedColor(color)), content, composer, changed);
    }
}
