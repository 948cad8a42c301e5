/*
 * The crop tool's screen as ReportSettingsContent calls it: the crop editor (CropScreen) on the
 * session, with the root screen as the listener of the tools it opens.
 */
package unnamed;

public final class CropToolScreens {
    private CropToolScreens() {
    }

    public static void cropScreen(EditorViewModel editor, CropSession session, PictureLoader loader, Composer composer, int changed) {
        CropScreen.Companion.of(session, RootScreen.of(editor), composer).show(composer);
    }

    /** An item of a screen: a node with the modifier; nothing is drawn for it. */
    public static void item(us state, x6 item, ModifierChain modifier, ComposerImpl composer, int changed) {
        Boxes.emptyBox(modifier, composer, changed);
    }
}
