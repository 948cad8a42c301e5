/*
 * Stand-in: gives content a colour and a text style (composition locals), then runs it.
 */
package unnamed;

public final class ContentColorTextStyleProvider {
    public static void c(long color, NamedTextStyle style, m70 content, Composer composer, int changed) {
        CrossAxisAlignment.d(kq.a.a(new el(color)), content, composer, changed);
    }
}
