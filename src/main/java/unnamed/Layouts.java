/*
 * place is an image (a node with the modifier; nothing is drawn). measure is one picture of the PDF
 * pages list: its name, Up and Down (SelectionActions' moves) and Remove, which runs onRemove.
 */
package unnamed;

import kotlin.Unit;

public final class Layouts {
    public static void place(SizeHolder description, Painter painter, Modifier modifier, Composer composer, int changed) {
        Boxes.emptyBox(modifier, composer, changed);
    }

    public static void measure(EditorViewModel editor, CropItem item, int index, Supplier onRemove, Composer composer, int changed) {
        PdfDocumentBuilder pages = editor.getPdfList();
        MaterialText.text(item.getFile().name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
        button("Up", new SelectionActions(pages, item, (byte) 2), composer);
        button("Down", new SelectionActions(pages, item, (byte) 3), composer);
        button("Remove", onRemove, composer);
    }

    private static void button(String word, Function0Adapter onClick, Composer composer) {
        MaterializeAndIconButton.iconButton(onClick, null, true, null, null, (c, changed) -> {
            MaterialText.text(word, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 0);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
