/*
 * Stand-in: gives content a colour and a text style (composition locals), then runs it.
 */
package unnamed;

public final class ContentColorTextStyleProvider {
    public static void c(long color, NamedTextStyle style, Function2Adapter content, Composer composer, int changed) {
        CrossAxisAlignment.d(ContentColorLocal.a.a(new PackedColor(color)), content, composer, changed);
    }
}
