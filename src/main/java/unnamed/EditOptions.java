/*
 * What a job hands the tool it opens (EditorViewModel.applyEdit's listener); DEFAULT is used
 * when frames or a video open on their own.
 */
package unnamed;

public final class EditOptions implements PageArchive {
    public static final EditOptions DEFAULT = new EditOptions();
}
