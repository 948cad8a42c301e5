/*
 * The PDF pages screen (pagesScreen) and what a tool shows while it has no session (noSession), as
 * ReportSettingsContent's root screen calls them; the root screen draws them.
 */
package unnamed;

public final class ToolScreenEntries {
    private ToolScreenEntries() {
    }

    public static void pagesScreen(EditorViewModel editor, PictureLoader loader, Composer composer, int changed) {
        RootScreen.of(editor).pages(editor.getMergeHandler(), composer);
    }

    /** A tool whose session is gone shows nothing. */
    public static void noSession(EditorViewModel editor, Composer composer, int changed) {
        OpenNodeUpdater.spacer(composer, ModifierCompanion.INSTANCE);
    }
}
