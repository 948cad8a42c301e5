/*
 * Runs one of five edits on a picture in selection.pictures, chosen by the byte i: decrement
 * rotation, increment rotation, move by -1, move by +1, or pass the list to ListRemoveIf.removeAll with a CropItemIdMatcher built
 * from the item id. The rotation cases look the item up again by id, so an item no longer in the
 * list is skipped. Every case returns Unit.INSTANCE.
 */
package unnamed;

import java.util.ListIterator;

import kotlin.Unit;

public final class SelectionActions implements Function0Adapter {
    public final byte i;
    public final PdfDocumentBuilder selection;
    public final CropItem item;

    public SelectionActions(PdfDocumentBuilder selection, CropItem item, byte b) {
        this.i = b;
        this.selection = selection;
        this.item = item;
    }

    @Override
    public final Object a() {
        byte b = this.i;
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        CropItem item = this.item;
        PdfDocumentBuilder selection = this.selection;
        switch (b) {
            case 0:
                final long itemId = item.id;
                ListIterator listIterator2 = selection.pictures.listIterator();
                // Linear search for the first picture with the same id. The list iterator must be
                // a y90, or the cast throws.
                while (true) {
                    final ListIterator iterator = listIterator2;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object o = iterator.next();
                    if (((CropItem)o).id == itemId) {
                        obj = o;
                        break;
                    }
                }
                final CropItem item3 = (CropItem)obj;
                if (item3 != null) {
                    // Adding 4 before the final modulo keeps the result in 0 to 3, so rotation 0
                    // gives ((0 - 1) % 4 + 4) % 4 = 3.
                    item3.rotationState.setValue(((item3.getRotation() - 1) % 4 + 4) % 4);
                }
                return unit;
            case 1:
                final long itemId2 = item.id;
                ListIterator listIterator3 = selection.pictures.listIterator();
                while (true) {
                    final ListIterator iterator = listIterator3;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object o = iterator.next();
                    if (((CropItem)o).id == itemId2) {
                        obj = o;
                        break;
                    }
                }
                final CropItem item4 = (CropItem)obj;
                if (item4 != null) {
                    // Wraps forward the same way, so rotation 3 gives (4 % 4 + 4) % 4 = 0.
                    item4.rotationState.setValue(((item4.getRotation() + 1) % 4 + 4) % 4);
                }
                return unit;
            case 2:
                selection.movePicture(-1, item.id);
                return unit;
            case 3:
                selection.movePicture(1, item.id);
                return unit;
            default:
                ListRemoveIf.removeAll(selection.pictures, new CropItemIdMatcher(item.id, (byte) 3));
                return unit;
        }
    }
}
