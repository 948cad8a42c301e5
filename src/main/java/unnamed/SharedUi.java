/*
 * Pieces the screens share: the divider, float animators and the Options screen's About items.
 */
package unnamed;

public final class SharedUi {
    public static final ComposableBlock ABOUT_FIRST_HEADLINE = text("Privacy");
    public static final ComposableBlock ABOUT_FIRST_SUPPORTING = text("Pictures are worked on in this device; none is sent anywhere.");
    public static final ComposableBlock ABOUT_SECOND_HEADLINE = text("Licences");
    public static final ComposableBlock ABOUT_SECOND_OVERLINE = text("Open source");
    public static final ComposableBlock ABOUT_SECOND_SUPPORTING = text("The libraries the app is made with.");
    public static final ComposableBlock ABOUT_THIRD_HEADLINE = text("Version");

    static ComposableBlock text(String text) {
        return new ComposableLambdaImpl(text.hashCode(), new TextContentLambda(text, (byte) 4));
    }

    /** A thin line across (an empty node; nothing is drawn). */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        OpenNodeUpdater.spacer(composer, ModifierCompanion.INSTANCE.c(modifier).c(new ModifierChain("divider", thickness)));
    }

    public static FloatAnimator animator(float value) {
        return new FloatAnimator(value);
    }
}
