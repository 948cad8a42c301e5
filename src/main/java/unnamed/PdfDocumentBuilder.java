/*
 * Collects pictures as CropItem entries with increasing ids. It supports reordering, rotating and
 * titling them, and turns them into a combined result or a PDF through suspending jobs. The output
 * type, size mode and compression level are observable values created with defaults of Pdf,
 * Narrowest and None.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;

public final class PdfDocumentBuilder {
    public final EditorViewModel document;
    public final SnapshotStateList<CropItem> pictures;
    public final SnapshotMutableStateImpl outputType;
    public final SnapshotMutableStateImpl sizeMode;
    public final SnapshotMutableStateImpl compressionLevel;
    /**
     * Next id handed to a new CropItem. It starts at 1 and only ever increases, so ids stay unique
     * even after pictures are removed or moved.
     */
    public long nextId;

    public PdfDocumentBuilder(EditorViewModel document) {
        this.document = document;
        this.pictures = new SnapshotStateList<>();
        this.outputType = StateAndAnimationFunctions.r(PdfOutputType.Pdf);
        this.sizeMode = StateAndAnimationFunctions.r(PictureWidthMode.Narrowest);
        this.compressionLevel = StateAndAnimationFunctions.r(Margin.None);
        this.nextId = 1L;
    }

    public final void addPictures(List list) {
        list.getClass();
        for (PageItem source : (List<PageItem>) list) {
            CropItem cropItem = new CropItem(this.nextId++, source);
            this.pictures.add(cropItem);
            // Launches a PageSizeReadTask job on the document's b scope for each picture right after adding it
            // to the list.
            BuildersAndHomeScreen.launch(this.document.getScope(), null, new PageSizeReadTask(cropItem, this, null, (byte) 2), 3);
        }
    }

    /** Adds pictures made elsewhere (a cropped picture, a frame) under new ids of this list. */
    public final void addAll(List<CropItem> items) {
        List<PageItem> sources = new java.util.ArrayList<>();
        for (CropItem item : items) {
            sources.add(item.getFile());
        }
        addPictures(sources);
    }

    /** The pictures as PictureLoadCoroutine counts them. */
    public final List<CropItem> getItems() {
        return pictures;
    }

    public final PdfOutputType getOutputType() {
        return (PdfOutputType) this.outputType.getValue();
    }

    public final String getTitle() {
        // Title comes from the first picture's source via a(). It falls back to "Pictures" when
        // the list is empty or the first source is null.
        CropItem cropItem = CollectionsKt.firstOrNull(this.pictures);
        if (cropItem != null) {
            PageItem source = cropItem.source();
            if (source != null) {
                return source.name;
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
            } else if (((CropItem) iterator.next()).id == id) {
                break;
            } else {
                index++;
            }
        }
        int target = offset + index;
        if (index >= 0 && target >= 0 && target < this.pictures.size()) {
            this.pictures.add(target, this.pictures.remove(index));
        }
    }

    public final Object combinePictures(Logger logger, Continuation continuation) {
        String message = "Combining the pictures\u2026";
        logger.b(message);
        List pages = CollectionsKt.toList(this.pictures);
        return BuildersAndHomeScreen.withContext(Dispatchers.getDefault(), new PictureBuilder(pages, this, this.document.getHost().getSettingsState().getValue().options.quality, logger, null), continuation);
    }

    public final void rotatePictures(int quarterTurns) {
        ListIterator iterator = this.pictures.listIterator();
        while (iterator.hasNext()) {
            CropItem cropItem = (CropItem) iterator.next();
            // Adding 4 and taking % 4 again keeps the result in 0..3 for negative turns, e.g.
            // rotation 0 with -1 gives -1 % 4 = -1, then (-1 + 4) % 4 = 3.
            int rotation = ((cropItem.getRotation() + quarterTurns) % 4 + 4) % 4;
            cropItem.rotationState.setValue(rotation);
        }
    }

    public final Object makePdf(Logger logger, FileBytesSink sink, Continuation continuation) {
        logger.b("Making the PDF\u2026");
        List pages = CollectionsKt.toList(this.pictures);
        PdfOptions pdfOptions = this.document.getHost().getSettingsState().getValue().options;
        // Quality is capped at 12000 before being passed to the export job.
        int quality = Math.min(pdfOptions.quality.maxSide, 12000);
        Object result = BuildersAndHomeScreen.withContext(Dispatchers.getDefault(), new PdfExportJob(sink, this, pages, logger, quality, pdfOptions, null), continuation);
        // Passes COROUTINE_SUSPENDED through so that the caller resumes later; otherwise it
        // returns the unit value.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
