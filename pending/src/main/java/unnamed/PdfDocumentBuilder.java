/*
 * Collects pictures as CropItem entries with increasing ids. It supports reordering, rotating and
 * titling them, and turns them into a combined result or a PDF through suspending jobs. The output
 * type, size mode and compression level are observable values created with defaults of Pdf,
 * Narrowest and None.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class PdfDocumentBuilder {
    public final EditorViewModel document;
    public final ck1 pictures;
    public final v01 outputType;
    public final v01 sizeMode;
    public final v01 compressionLevel;
    /**
     * Next id handed to a new CropItem. It starts at 1 and only ever increases, so ids stay unique
     * even after pictures are removed or moved.
     */
    public long nextId;

    public PdfDocumentBuilder(EditorViewModel document) {
        this.document = document;
        this.pictures = new ck1();
        this.outputType = na1.r(iq0.Pdf);
        this.sizeMode = na1.r(hm.Narrowest);
        this.compressionLevel = na1.r(c01.None);
        this.nextId = 1L;
    }

    public final void addPictures(List list) {
        list.getClass();
        for (gb0 source : (List<gb0>) list) {
            CropItem cropItem = new CropItem(this.nextId++, source);
            this.pictures.add(cropItem);
            // Launches an i2 job on the document's b scope for each picture right after adding it
            // to the list.
            rt.r(this.document.b, null, new i2(cropItem, this, null, (byte) 2), 3);
        }
    }

    public final iq0 getOutputType() {
        return (iq0) this.outputType.getValue();
    }

    public final String getTitle() {
        // Title comes from the first picture's source via a(). It falls back to "Pictures" when
        // the list is empty or the first source is null.
        CropItem cropItem = (CropItem) yk.q0(this.pictures);
        if (cropItem != null) {
            gb0 source = cropItem.b();
            if (source != null) {
                return source.a();
            }
        }
        return "Pictures";
    }

    /**
     * Finds the picture with the given id and moves it by offset, e.g. [A,B,C] with C's id and
     * offset -2 gives index 2, target 0, then [C,A,B]. An unknown id, or a target outside the
     * list, leaves the list untouched.
     */
    public final void movePicture(int offset, long id) {
        ListIterator iterator = this.pictures.listIterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            } else if (((CropItem) iterator.next()).a == id) {
                break;
            } else {
                index++;
            }
        }
        int target = offset + index;
        if (index >= 0 && target >= 0 && target < this.pictures.size()) {
            this.pictures.add(target, (CropItem) this.pictures.remove(index));
        }
    }

    public final Object combinePictures(Logger logger, ln1 continuation) {
        String message = "Combining the pictures\u2026";
        logger.b(message);
        b0 pages = w1.w(this.pictures).c;
        return rt.B(ow.a, new PictureBuilder(pages, this, ((dd) this.document.a.e.e.getValue()).c.d, logger, null), continuation);
    }

    public final void rotatePictures(int quarterTurns) {
        ListIterator iterator = this.pictures.listIterator();
        while (iterator.hasNext()) {
            CropItem cropItem = (CropItem) iterator.next();
            // Adding 4 and taking % 4 again keeps the result in 0..3 for negative turns, e.g.
            // rotation 0 with -1 gives -1 % 4 = -1, then (-1 + 4) % 4 = 3.
            int rotation = ((cropItem.c() + quarterTurns) % 4 + 4) % 4;
            cropItem.c.setValue(rotation);
        }
    }

    public final Object makePdf(Logger logger, AppContext2 appContext2, ln1 continuation) {
        logger.b("Making the PDF\u2026");
        b0 pages = w1.w(this.pictures).c;
        PdfOptions pdfOptions = ((dd) this.document.a.e.e.getValue()).c;
        // Quality is capped at 12000 before being passed to the export job.
        int quality = Math.min(pdfOptions.d.e, 12000);
        Object result = rt.B(ow.a, new PdfExportJob(appContext2, this, pages, logger, quality, pdfOptions, null), continuation);
        // Passes COROUTINE_SUSPENDED through so that the caller resumes later; otherwise it
        // returns the unit value.
        if (result == is.COROUTINE_SUSPENDED) {
            return result;
        }
        return lv1.a;
    }
}
