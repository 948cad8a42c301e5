/*
 * The PDF options' setters on the PDF pages screen: kind 0 picture quality, 1 page size,
 * 2 orientation, 3 margins. Each saves the new value through the Options' setters
 * (SettingUpdateLambda), so that it is kept across restarts and the PDF is made with it.
 */
package unnamed;

public final class PdfOptionSetter implements FlowCollector {
    public final EditorViewModel editor;
    public final byte kind;

    public PdfOptionSetter(EditorViewModel editor, byte kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value) {
        return new SettingUpdateLambda(editor.getHost(), (byte) new int[] {8, 5, 6, 7}[kind]).i(value);
    }
}
