/*
 * The Resize & convert screen as ReportSettingsContent calls it; the root screen draws it.
 */
package unnamed;

public final class ResizeScreen {
    private ResizeScreen() {
    }

    public static void show(EditorViewModel editor, ResizeSession session, PictureLoader loader, Composer composer, int changed) {
        RootScreen.of(editor).resize(session, composer);
    }
}
