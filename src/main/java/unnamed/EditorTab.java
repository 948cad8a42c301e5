/*
 * The tune editor's tabs, in the order ScreenContent shows their controls: light (auto fix,
 * exposure, brightness, contrast, highlights, shadows), colour, detail and looks.
 */
package unnamed;

import java.util.List;

public enum EditorTab {
    Light,
    Color,
    Detail,
    Looks;

    public static final List<EditorTab> entries = List.of(values());
}
