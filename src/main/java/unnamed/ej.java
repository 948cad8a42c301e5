/*
 * The frames browser as ReportSettingsContent calls it; the root screen draws it.
 */
package unnamed;

public final class ej {
    private ej() {
    }

    public static void a(EditorViewModel editor, Counter session, PictureLoader loader, Composer composer, int changed) {
        RootScreen.of(editor).frames(session, composer);
    }
}
