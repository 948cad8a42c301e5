/*
 * Runs one of nine background coroutine bodies, chosen by the mode byte given at construction, and
 * returns each body's result to the coroutine machinery. The bodies resolve a list of Uris through
 * a PictureManager, reset a shared directory and build a file path in it, reset an editor and
 * stage its pages, find a document quadrilateral in a bitmap, swap a launched job into an atomic
 * slot, register a lifecycle observer or cancel the scope's job, shrink a bitmap to 80 percent, or
 * write a byte payload. The machinery calls invoke, which calls create to build a fresh instance
 * holding the same payload and input, then runs invokeSuspend on that copy. Only the copy runs a
 * body; the receiving instance only holds the captured values.
 */
package unnamed;

import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * One class serves every body, so each new mode needs matching branches in create and
 * invokeSuspend, plus a constructor call that fixes the byte.
 */
public final class DocumentScanTask extends SuspendLambda implements Function2 {
    /**
     * Selects the body in invoke, create and invokeSuspend; any value above 7 reaches the default
     * branches.
     */
    public final byte mode;
    /**
     * Fixed for the life of the instance; its runtime type depends on mode, and every branch casts
     * it without checking, so a mismatched mode and payload fails with ClassCastException.
     */
    public final Object payload;
    /**
     * Either set by a constructor or, for modes 4, 5 and 8, filled by create with the receiver
     * passed to the coroutine; left null when the two-argument constructor is used directly.
     */
    public Object input;

    /**
     * Mode 1 only: the payload is a PictureManager and the input is the original file name that
     * later builds the target path.
     */
    public DocumentScanTask(PictureManager pictureManager, String str, Continuation continuation) {
        super(2, continuation);
        this.mode = (byte) 1;
        this.payload = pictureManager;
        this.input = str;
    }

    /**
     * Leaves input unset, for modes whose input arrives later from create's receiver.
     */
    public DocumentScanTask(Object payload, Continuation continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.payload = payload;
    }

    public DocumentScanTask(Object input, Object payload, Continuation continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.input = input;
        this.payload = payload;
    }

    /**
     * Modes 2, 5, 7 and the default return Unit no matter what the body returns; the other modes
     * pass the body's value through, such as the resolved list, the file, the quad, a Boolean or
     * the scaled bitmap.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                return ((DocumentScanTask) create((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
            }
            case 1: {
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                return ((DocumentScanTask) create((Continuation) obj2, coroutineScope2)).invokeSuspend(unit);
            }
            case 2: {
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                ((DocumentScanTask) create((Continuation) obj2, coroutineScope3)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                return ((DocumentScanTask) create((Continuation) obj2, coroutineScope4)).invokeSuspend(unit);
            }
            case 4: {
                CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                return ((DocumentScanTask) create((Continuation) obj2, coroutineScope5)).invokeSuspend(unit);
            }
            case 5: {
                CoroutineScope coroutineScope6 = (CoroutineScope) obj;
                ((DocumentScanTask) create((Continuation) obj2, coroutineScope6)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CoroutineScope coroutineScope7 = (CoroutineScope) obj;
                return ((DocumentScanTask) create((Continuation) obj2, coroutineScope7)).invokeSuspend(unit);
            }
            case 7: {
                CoroutineScope coroutineScope8 = (CoroutineScope) obj;
                ((DocumentScanTask) create((Continuation) obj2, coroutineScope8)).invokeSuspend(unit);
                return unit;
            }
            default: {
                FileBytesSink sink = (FileBytesSink) obj;
                ((DocumentScanTask) create((Continuation) obj2, sink)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Modes 4, 5 and 8 store the receiver obj as input on the copy; every other mode ignores obj
     * and carries this.input over unchanged.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte b = this.mode;
        Object obj2 = this.payload;
        switch (b) {
            case 0:
                return new DocumentScanTask((List) this.input, (PictureManager) obj2, continuation, (byte) 0);
            case 1:
                return new DocumentScanTask((PictureManager) obj2, (String) this.input, continuation);
            case 2:
                return new DocumentScanTask((EditorViewModel) this.input, (MutableStateHolder) obj2, continuation, (byte) 2);
            case 3:
                return new DocumentScanTask((PixelBitmap) this.input, (CropSession) obj2, continuation, (byte) 3);
            case 4:
                DocumentScanTask documentScanTask = new DocumentScanTask((TimerHolder) obj2, continuation, (byte) 4);
                documentScanTask.input = obj;
                return documentScanTask;
            case 5:
                DocumentScanTask documentScanTask2 = new DocumentScanTask((ObserverHolder) obj2, continuation, (byte) 5);
                documentScanTask2.input = obj;
                return documentScanTask2;
            case 6:
                return new DocumentScanTask((PixelBitmap) this.input, (ResizeSession) obj2, continuation, (byte) 6);
            case 7:
                return new DocumentScanTask((FileBytesSink) this.input, (ComposeState) obj2, continuation, (byte) 7);
            default:
                DocumentScanTask documentScanTask3 = new DocumentScanTask((ComposeState) obj2, continuation, (byte) 8);
                documentScanTask3.input = obj;
                return documentScanTask3;
        }
    }

    /**
     * Every branch first passes its resume value to CoroutineUtils.throwOnFailure and then reads
     * payload and input cast to the types create gave them.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.mode;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.payload;
        switch (b) {
            case 0: {
                // The output list keeps the input's order and size, one resolveSource result per
                // Uri, with null always passed as the second argument.
                CoroutineUtils.throwOnFailure(obj);
                Iterable iterable = (List) this.input;
                PictureManager pictureManager = (PictureManager) obj2;
                ArrayList arrayList = new ArrayList(CollectionSizes.sizeOf(iterable));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(pictureManager.resolveSource((Uri) it.next(), null));
                }
                return arrayList;
            }
            case 1: {
                String str = (String) this.input;
                CoroutineUtils.throwOnFailure(obj);
                PictureManager pictureManager2 = (PictureManager) obj2;
                File file = pictureManager2.sharedDir;
                // The directory is created if needed, then every entry in it is deleted; listFiles
                // returns null when the directory cannot be listed, and the loop is skipped then.
                file.mkdirs();
                // Only one shared file is kept at a time
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        file2.delete();
                    }
                }
                // Only a path is returned; the file is not created here. The name joins the stem
                // and extension helpers' results, with "bin" passed to the extension helper as its
                // fallback.
                File file3 = new File(file, BitUtils.join(TextUtils.stem(str, str), TextUtils.extensionOf(str, '.', "bin")));
                return file3;
            }
            case 2: {
                EditorViewModel editorViewModel = (EditorViewModel) this.input;
                // Nothing happens when the state holder's value is null or has no pages; the undo
                // loop only runs when a PageSet exists.
                CoroutineUtils.throwOnFailure(obj);
                PageSet pageSet = (PageSet) ((MutableStateHolder) obj2).getValue();
                if (pageSet != null) {
                    // Undoes until at most one tool-history entry remains, so the edits below
                    // start from the first state.
                    while (editorViewModel.getToolHistory().size() > 1) {
                        editorViewModel.undo();
                    }
                    List list = pageSet.pages;
                    if (!list.isEmpty()) {
                        PageItem gb = (PageItem) CollectionUtils.first(list);
                        // A lone page that is a frame or video goes through applyEdit with
                        // MergeFlag.Frames; any other set is filtered instead.
                        if (list.size() == 1 && (gb.isFrame() || gb.isVideo())) {
                            editorViewModel.applyEdit(MergeFlag.Frames, list, EditOptions.DEFAULT);
                        } else {
                            ArrayList arrayList2 = new ArrayList();
                            for (Object obj3 : list) {
                                // Keeps only pages that are neither frames nor videos.
                                if (true ^ (((PageItem) obj3).isFrame() || ((PageItem) obj3).isVideo())) {
                                    arrayList2.add(obj3);
                                }
                            }
                            // An empty result is stored as null, so observers of pendingState see
                            // null instead of an empty list when every page was filtered out.
                            if (arrayList2.isEmpty()) {
                                arrayList2 = null;
                            }
                            editorViewModel.getPendingState().setValue(arrayList2);
                        }
                    }
                }
                return unit;
            }
            case 3: {
                CoroutineUtils.throwOnFailure(obj);
                PixelBitmap bitmap = (PixelBitmap) this.input;
                TaskRunner params = ((CropSession) obj2).editor.getHost().params;
                // All later steps use the returned bitmap's own width and height, not those of the
                // input.
                PixelBitmap byteBitmap = ByteUtils.downscale(bitmap, 480, params);
                int i = byteBitmap.width;
                int i2 = byteBitmap.height;
                // Below 16 pixels on either side the body returns null without scanning.
                if (i >= 16 && i2 >= 16) {
                    int i3 = i * i2;
                    // Split the packed pixels into red, green and blue planes
                    float[][] fArr = new float[3][];
                    for (int i4 = 0; i4 < 3; i4++) {
                        // The shift is 16, 8, then 0, so plane 0 takes bits 16 to 23 of each
                        // packed pixel, plane 1 bits 8 to 15 and plane 2 bits 0 to 7.
                        int i5 = 16 - (i4 << 3);
                        float[] fArr2 = new float[i3];
                        for (int i6 = 0; i6 < i3; i6++) {
                            fArr2[i6] = (float) ((byteBitmap.pixels[i6] >> i5) & 255);
                        }
                        fArr[i4] = fArr2;
                    }
                    // Separable 1-4-6-4-1 blur of every plane
                    for (int i7 = 0; i7 < 3; i7++) {
                        float[] fArr3 = fArr[i7];
                        float[] fArr4 = new float[fArr3.length];
                        // The weights sum to 16, so dividing by 16 keeps a flat area unchanged:
                        // five pixels of 100 give (100 + 400 + 600 + 400 + 100) / 16 = 100.
                        float[] fArr5 = {1.0f, 4.0f, 6.0f, 4.0f, 1.0f};
                        for (int i8 = 0; i8 < i2; i8++) {
                            for (int i9 = 0; i9 < i; i9++) {
                                float f = 0.0f;
                                for (int i10 = -2; i10 < 3; i10++) {
                                    // The horizontal pass clamps the column index, so pixels past
                                    // the left or right edge repeat the edge pixel; its output
                                    // goes to the scratch array.
                                    f += fArr3[BitUtils.clamp(i9 + i10, 0, i - 1) + i8 * i] * fArr5[i10 + 2];
                                }
                                fArr4[(i8 * i) + i9] = f / 16.0f;
                            }
                        }
                        for (int i11 = 0; i11 < i2; i11++) {
                            for (int i12 = 0; i12 < i; i12++) {
                                float f2 = 0.0f;
                                for (int i13 = -2; i13 < 3; i13++) {
                                    // The vertical pass reads the scratch array and writes back
                                    // into the plane, so each plane is blurred in place before the
                                    // gradient step.
                                    f2 += fArr4[BitUtils.clamp(i11 + i13, 0, i2 - 1) * i + i12] * fArr5[i13 + 2];
                                }
                                fArr3[(i11 * i) + i12] = f2 / 16.0f;
                            }
                        }
                    }
                    // Sobel gradient, keeping the strongest of the three planes
                    float[] fArr6 = new float[i3];
                    // Both arrays keep 0 on the outer one-pixel ring, because the loops below only
                    // visit interior pixels.
                    float[] fArr7 = new float[i3];
                    int i14 = i2 - 1;
                    for (int i15 = 1; i15 < i14; i15++) {
                        int i16 = i - 1;
                        for (int i17 = 1; i17 < i16; i17++) {
                            int i18 = (i15 * i) + i17;
                            float f3 = 0.0f;
                            float f4 = 0.0f;
                            float f5 = 0.0f;
                            for (int i19 = 0; i19 < 3; i19++) {
                                float[] fArr8 = fArr[i19];
                                int iAbove = i18 - i;
                                int iBelow = i18 + i;
                                float fTopRight = fArr8[iAbove + 1];
                                float fRight = fArr8[i18 + 1] * 2.0f + fTopRight;
                                float fBottomRight = fArr8[iBelow + 1];
                                float fTopLeft = fArr8[iAbove - 1];
                                float fLeft = fArr8[i18 - 1] * 2.0f + fTopLeft;
                                float fBottomLeft = fArr8[iBelow - 1];
                                // Horizontal Sobel response: right column minus left column,
                                // weights 1, 2, 1.
                                float f6 = fRight + fBottomRight - (fLeft + fBottomLeft);
                                // Vertical Sobel response: bottom row minus top row, with the same
                                // weights.
                                float f8 = fArr8[iBelow] * 2.0f + fBottomLeft + fBottomRight - (2.0f * fArr8[iAbove] + fTopLeft + fTopRight);
                                float f13 = f8 * f8 + f6 * f6;
                                // The plane with the largest squared magnitude supplies both the
                                // magnitude and the direction, so a color edge with little
                                // brightness change still counts.
                                if (f13 > f3) {
                                    f3 = f13;
                                    f5 = f6;
                                    f4 = f8;
                                }
                            }
                            fArr6[i18] = (float) Math.sqrt(f3);
                            float atan2 = (float) Math.atan2(f4, f5);
                            // atan2 returns a value in the range minus pi to pi; adding or
                            // subtracting pi folds it into [0, pi), so opposite gradient signs
                            // share one orientation, such as minus pi/2 becoming pi/2.
                            if (atan2 < 0.0f) {
                                atan2 += 3.1415927f;
                            }
                            if (atan2 >= 3.1415927f) {
                                atan2 -= 3.1415927f;
                            }
                            fArr7[i18] = atan2;
                        }
                    }
                    // Non-maximum suppression along the gradient direction
                    float[] fArr9 = new float[i3];
                    // Only pixels at least two in from each border are tested, so both neighbours
                    // read below stay in bounds.
                    int i20 = i2 - 2;
                    for (int i21 = 2; i21 < i20; i21++) {
                        int i22 = i - 2;
                        for (int i23 = 2; i23 < i22; i23++) {
                            int i24 = (i21 * i) + i23;
                            float f14 = fArr6[i24];
                            // Magnitudes under 4 are dropped before the direction is examined.
                            if (!(f14 < 4.0f)) {
                                double d = fArr7[i24];
                                float f15 = (float) d;
                                // The step toward the neighbour is the rounded cosine and sine of
                                // the direction: direction 0 gives step (1, 0), comparing left and
                                // right; direction pi/2 gives (0, 1), comparing above and below.
                                int roundFloat = RoundUtils.roundFloat((float) Math.cos(f15));
                                int i25 = i * RoundUtils.roundFloat((float) Math.sin(f15));
                                // The test uses greater-or-equal on one side and strictly greater
                                // on the other, so of two equal neighbours along a ridge only one
                                // survives.
                                if (f14 >= fArr6[i24 + i25 + roundFloat] && f14 > fArr6[i24 - i25 - roundFloat]) {
                                    fArr9[i24] = f14;
                                }
                            }
                        }
                    }
                    // Every surviving positive magnitude is collected; the list is sorted
                    // ascending to read a percentile.
                    ArrayList arrayList3 = new ArrayList();
                    for (int i26 = 0; i26 < i3; i26++) {
                        float f16 = fArr9[i26];
                        if (f16 > 0.0f) {
                            arrayList3.add(Float.valueOf(f16));
                        }
                    }
                    List sortedMagnitudes;
                    if (arrayList3.size() <= 1) {
                        sortedMagnitudes = CollectionUtils.copyOf(arrayList3);
                    } else {
                        Comparable[] comparables = (Comparable[]) arrayList3.toArray(new Comparable[0]);
                        if (comparables.length > 1) {
                            Arrays.sort(comparables);
                        }
                        sortedMagnitudes = Arrays.asList(comparables);
                    }
                    // Fewer than 50 thin-edge pixels means too little structure, and the body
                    // returns null.
                    if (sortedMagnitudes.size() >= 50) {
                        // Hysteresis thresholds taken from the 85th percentile of edge strengths
                        int size = sortedMagnitudes.size();
                        // For 200 values the index is (int)(200 * 0.85) = 170; the clamp keeps the
                        // index in range for any size.
                        int i27 = (int) (size * 0.85);
                        if (i27 > size - 1) {
                            i27 = size - 1;
                        }
                        float fFloatValue = ((Number) sortedMagnitudes.get(i27)).floatValue();
                        // The high threshold is 40 percent of that percentile value, held between
                        // 28 and 80, and the low one is half of it: a percentile of 100 gives 40
                        // and 20, while 300 gives 120, clamped to 80, and 40.
                        float fClampFloat = BitUtils.clampFloat(0.4f * fFloatValue, 28.0f, 80.0f);
                        float f17 = fClampFloat * 0.5f;
                        // The boolean array marks accepted pixels and doubles as the visited set;
                        // the int array is an explicit stack of pixel indexes.
                        boolean[] zArr = new boolean[i3];
                        int[] iArr = new int[i3];
                        int i28 = 0;
                        for (int i29 = 0; i29 < i3; i29++) {
                            // Each strong pixel not yet accepted seeds a flood fill.
                            if (fArr9[i29] >= fClampFloat && !zArr[i29]) {
                                zArr[i29] = true;
                                int i30 = i28 + 1;
                                iArr[i28] = i29;
                                // Pops a pixel and pushes each of its eight neighbours that is in
                                // bounds, unvisited and at least the low threshold; since each
                                // pixel is marked before it is pushed, the stack never holds more
                                // than width times height entries.
                                while (i30 > 0) {
                                    i30--;
                                    int i31 = iArr[i30];
                                    int i32 = i31 % i;
                                    int i33 = i31 / i;
                                    for (int i34 = -1; i34 < 2; i34++) {
                                        for (int i35 = -1; i35 < 2; i35++) {
                                            int i36 = i32 + i35;
                                            int i37 = i33 + i34;
                                            if (i36 >= 0 && i37 >= 0 && i36 < i && i37 < i2) {
                                                int i38 = (i37 * i) + i36;
                                                if (!zArr[i38] && fArr9[i38] >= f17) {
                                                    zArr[i38] = true;
                                                    iArr[i30] = i38;
                                                    i30++;
                                                }
                                            }
                                        }
                                    }
                                }
                                // The inner loop only ends when the stack is empty, so this resets
                                // the stack top to 0 for the next seed.
                                i28 = i30;
                            }
                        }
                        // Dilated mask of edge orientations, one bit per eighth of a half turn
                        byte[] bArr = new byte[i3];
                        for (int i39 = 0; i39 < i3; i39++) {
                            if (zArr[i39]) {
                                // The direction in [0, pi) maps to bins 0 to 7; pi/2 gives bin 4,
                                // or bit value 16.
                                int iClamp = BitUtils.clamp((int) ((fArr7[i39] / 3.141592653589793d) * 8.0d), 0, 7);
                                int i40 = 1 << iClamp;
                                int i41 = i39 % i;
                                int i42 = i39 / i;
                                // The bit is ORed into every pixel of a 5-by-5 square around each
                                // accepted edge pixel, so a nearby sample on a candidate side
                                // still finds a matching orientation.
                                for (int i43 = -2; i43 < 3; i43++) {
                                    int i44 = i42 + i43;
                                    if (i44 >= 0 && i44 < i2) {
                                        for (int i45 = -2; i45 < 3; i45++) {
                                            int i46 = i41 + i45;
                                            if (i46 >= 0 && i46 < i) {
                                                bArr[(i44 * i) + i46] = (byte) (bArr[(i44 * i) + i46] | i40);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Hough transform restricted to angles near each edge's own direction
                        int iHypot = ((int) Math.hypot(i, i2)) + 1;
                        // Rho spans minus iHypot to plus iHypot, stored shifted by iHypot, so each
                        // angle row holds 2 * iHypot + 1 bins; a 480 by 360 image gives iHypot 601
                        // and 1203 bins per row.
                        int i47 = iHypot << 1;
                        int i48 = i47 + 1;
                        // The accumulator holds 180 one-degree rows of rho bins; the two tables
                        // below cache cosine and sine for each row.
                        int[] iArr2 = new int[i48 * 180];
                        double[] dArr = new double[180];
                        for (int i49 = 0; i49 < 180; i49++) {
                            dArr[i49] = Math.cos((3.141592653589793d * i49) / 180.0d);
                        }
                        double[] dArr2 = new double[180];
                        for (int i50 = 0; i50 < 180; i50++) {
                            dArr2[i50] = Math.sin((3.141592653589793d * i50) / 180.0d);
                        }
                        for (int i51 = 0; i51 < i3; i51++) {
                            if (zArr[i51]) {
                                int i52 = i51 % i;
                                int i53 = i51 / i;
                                // The edge's gradient direction in whole degrees, which is the
                                // normal angle of the line the pixel may lie on.
                                int iRoundDouble = RoundUtils.roundDouble((fArr7[i51] / 3.141592653589793d) * 180.0d);
                                for (int i54 = -10; i54 < 11; i54++) {
                                    // Only angles within 10 degrees of that normal get votes,
                                    // wrapped into 0 to 179, so a direction of 175 degrees also
                                    // votes for rows 0 to 5.
                                    int i55 = ((i54 + iRoundDouble) + 180) % 180;
                                    // Rho is x times cosine plus y times sine, rounded and shifted
                                    // by iHypot into a bin index.
                                    iArr2[(i55 * i48) + (RoundUtils.roundDouble((i53 * dArr2[i55]) + (i52 * dArr[i55])) + iHypot)]++;
                                }
                            }
                        }
                        // Keep local maxima of the accumulator; the angle axis wraps with mirrored rho
                        int iMin = (int) (Math.min(i, i2) * 0.12);
                        ArrayList arrayList4 = new ArrayList();
                        for (int i56 = 0; i56 < 180; i56++) {
                            peaks:
                            for (int i57 = 0; i57 < i48; i57++) {
                                int i58 = iArr2[(i56 * i48) + i57];
                                // A bin is kept only if no bin within 3 degrees and 4 rho steps
                                // beats it.
                                if (i58 >= iMin) {
                                    for (int i59 = -3; i59 < 4; i59++) {
                                        for (int i61 = -4; i61 < 5; i61++) {
                                            if (i59 != 0 || i61 != 0) {
                                                int i60 = i56 + i59;
                                                int iRho = i57 + i61;
                                                // Past either end of the angle axis the line (theta,
                                                // rho) equals (theta minus pi, minus rho), so the
                                                // bin index r is mirrored to 2 * iHypot minus r,
                                                // which negates the rho value.
                                                if (i60 < 0) {
                                                    i60 += 180;
                                                    iRho = i47 - iRho;
                                                } else if (i60 >= 180) {
                                                    i60 -= 180;
                                                    iRho = i47 - iRho;
                                                }
                                                if (iRho >= 0 && iRho < i48) {
                                                    int iNeighbor = iArr2[(i60 * i48) + iRho];
                                                    // An equal neighbour earlier in the scan, at a lower
                                                    // angle or at the same angle with lower rho,
                                                    // suppresses this bin, so a flat plateau yields
                                                    // exactly one peak.
                                                    if (iNeighbor > i58 || iNeighbor == i58 && (i59 < 0 || i59 == 0 && i61 < 0)) {
                                                        continue peaks;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Angles are stored in radians and rho is shifted back to a
                                    // signed distance; the last argument false marks a detected
                                    // line as opposed to a border line.
                                    arrayList4.add(new HoughLine((i56 * 3.141592653589793d) / 180.0d, i57 - iHypot, i58, false));
                                }
                            }
                        }
                        if (arrayList4.size() > 1) {
                            // Lines are ordered by LineComparator before pruning, and the loop
                            // below always prefers lines that come earlier in that order.
                            ListSorter.sort(arrayList4, new LineComparator((byte) 9));
                        }
                        // Drop lines that nearly duplicate a stronger one
                        ArrayList arrayList5 = new ArrayList();
                        candidates:
                        for (Object obj4 : arrayList4) {
                            HoughLine candidateLine = (HoughLine) obj4;
                            double d2 = candidateLine.rho;
                            // At most 44 lines are kept.
                            if (arrayList5.size() >= 44) {
                                break;
                            }
                            for (Object obj5 : arrayList5) {
                                HoughLine houghLine = (HoughLine) obj5;
                                double d3 = houghLine.angle;
                                double d4 = houghLine.rho;
                                double dAbs = Math.abs(d3 - candidateLine.angle);
                                // Two lines match when their angles differ by less than 0.06
                                // radians and their rhos by less than 8, or when the angles sit
                                // near opposite ends of the range and the rhos nearly cancel, the
                                // same line written with theta plus pi and minus rho.
                                if (dAbs < 0.06d && Math.abs(d4 - d2) < 8.0d
                                        || 3.141592653589793d - dAbs < 0.06d && Math.abs(d4 + d2) < 8.0d) {
                                    continue candidates;
                                }
                            }
                            arrayList5.add(candidateLine);
                        }
                        // The image borders are candidates as well
                        ArrayList listConcat = CollectionUtils.plus(arrayList5, ByteUtils.collectionSizeOrDefault(new HoughLine[]{new HoughLine(1.5707963267948966d, 0.0d, 0, true), new HoughLine(1.5707963267948966d, i2 - 1.0d, 0, true), new HoughLine(0.0d, 0.0d, 0, true), new HoughLine(0.0d, i - 1.0d, 0, true)}));
                        // The four border lines are added with no votes and the border flag set:
                        // angle pi/2 with rho 0 or height minus 1 gives the top and bottom rows,
                        // angle 0 with rho 0 or width minus 1 the left and right columns.
                        ArrayList arrayList6 = new ArrayList();
                        for (Object obj6 : listConcat) {
                            HoughLine htLine2 = (HoughLine) obj6;
                            // The two filters use opposite tests, so every line lands in exactly
                            // one of the two lists.
                            if (Math.abs(htLine2.dirY) > Math.abs(htLine2.dirX)) {
                                arrayList6.add(obj6);
                            }
                        }
                        ArrayList arrayList7 = new ArrayList();
                        for (Object obj7 : listConcat) {
                            HoughLine htLine3 = (HoughLine) obj7;
                            if (!(Math.abs(htLine3.dirY) > Math.abs(htLine3.dirX))) {
                                arrayList7.add(obj7);
                            }
                        }
                        // Try every pair of horizontal and pair of vertical lines as a quad
                        double d5 = i * i2;
                        // The best score starts at 0 and the best corner array at null; a
                        // combination replaces them only with a strictly higher score, so the
                        // first of several equal scores wins.
                        int size2 = arrayList6.size();
                        double d6 = 0.0d;
                        double[] dArr3 = null;
                        for (int i62 = 0; i62 < size2; i62++) {
                            int size3 = arrayList6.size();
                            for (int i63 = i62 + 1; i63 < size3; i63++) {
                                HoughLine htLine4 = (HoughLine) arrayList6.get(i62);
                                HoughLine htLine5 = (HoughLine) arrayList6.get(i63);
                                // Each pair is reordered by its projectX value at the middle
                                // column, so the first line of a pair always has the smaller
                                // value.
                                if (BitUtils.projectX(htLine4, i / 2.0d) > BitUtils.projectX(htLine5, i / 2.0d)) {
                                    HoughLine swapped = htLine4;
                                    htLine4 = htLine5;
                                    htLine5 = swapped;
                                }
                                // Pairs whose values at the middle column lie within 15 percent of
                                // the height are skipped; for a height of 360 that is 54 pixels.
                                if (!(Math.abs(BitUtils.projectX(htLine4, i / 2.0d) - BitUtils.projectX(htLine5, i / 2.0d)) < i2 * 0.15d)) {
                                    int size4 = arrayList7.size();
                                    for (int i64 = 0; i64 < size4; i64++) {
                                        int size5 = arrayList7.size();
                                        for (int i65 = i64 + 1; i65 < size5; i65++) {
                                            HoughLine htLine6 = (HoughLine) arrayList7.get(i64);
                                            HoughLine htLine7 = (HoughLine) arrayList7.get(i65);
                                            if (BitUtils.projectY(htLine6, i2 / 2.0d) > BitUtils.projectY(htLine7, i2 / 2.0d)) {
                                                HoughLine swapped = htLine6;
                                                htLine6 = htLine7;
                                                htLine7 = swapped;
                                            }
                                            // The second list gets the same test with projectY at
                                            // the middle row against 15 percent of the width.
                                            if (!(Math.abs(BitUtils.projectY(htLine6, i2 / 2.0d) - BitUtils.projectY(htLine7, i2 / 2.0d)) < i * 0.15d)) {
                                                List listConcat2 = ByteUtils.collectionSizeOrDefault(new HoughLine[]{htLine4, htLine5, htLine6, htLine7});
                                                Iterator it3 = listConcat2.iterator();
                                                int borderCount = 0;
                                                while (it3.hasNext()) {
                                                    // Counts how many of the four lines are image
                                                    // borders.
                                                    if (((HoughLine) it3.next()).border && ++borderCount < 0) {
                                                        throw new ArithmeticException("Count overflow has happened.");
                                                    }
                                                }
                                                // At least two sides must come from detected lines.
                                                if (borderCount <= 2) {
                                                    double[] dArr4 = new double[8];
                                                    // Corners go in the order first-first, first-second,
                                                    // second-second, second-first, so they run around
                                                    // the quad; if any intersection call returns false
                                                    // the combination is dropped.
                                                    if (BitUtils.computeIntersection(htLine4, htLine6, dArr4, 0) && BitUtils.computeIntersection(htLine4, htLine7, dArr4, 2) && BitUtils.computeIntersection(htLine5, htLine7, dArr4, 4) && BitUtils.computeIntersection(htLine5, htLine6, dArr4, 6)) {
                                                        // Corners may fall up to 20 percent of the width or
                                                        // height outside the image; a width of 480 allows x
                                                        // from minus 96 to 575.
                                                        double d7 = i * 0.2d;
                                                        double d8 = i2 * 0.2d;
                                                        quad:
                                                        {
                                                            // Every corner must lie near the image
                                                            for (int i66 = 0; i66 < 4; i66++) {
                                                                double d35 = dArr4[i66 * 2];
                                                                if (d35 < -d7 || d35 > (i - 1) + d7) {
                                                                    break quad;
                                                                }
                                                                double d36 = dArr4[(i66 * 2) + 1];
                                                                if (d36 < -d8 || d36 > (i2 - 1) + d8) {
                                                                    break quad;
                                                                }
                                                            }
                                                            // The quad must be convex and have no nearly straight corner
                                                            int iSignum = 0;
                                                            // Each corner's cross product of its two edges must
                                                            // share one sign, which rejects self-crossing or
                                                            // concave quads; a zero cross product counts as
                                                            // negative.
                                                            for (int i67 = 0; i67 < 4; i67++) {
                                                                int i78 = (i67 + 3) % 4;
                                                                int i80 = (i67 + 1) % 4;
                                                                double dCurX = dArr4[i67 * 2];
                                                                double dCurY = dArr4[(i67 * 2) + 1];
                                                                double d25 = dArr4[i78 * 2] - dCurX;
                                                                double d27 = dArr4[(i78 * 2) + 1] - dCurY;
                                                                double d32 = dArr4[i80 * 2] - dCurX;
                                                                double d33 = dArr4[(i80 * 2) + 1] - dCurY;
                                                                int iSignum2 = d25 * d33 - d27 * d32 > 0.0d ? 1 : -1;
                                                                if (iSignum != 0 && iSignum2 != iSignum) {
                                                                    break quad;
                                                                }
                                                                double d34 = d27 * d33 + d25 * d32;
                                                                double dHypotPrev = Math.hypot(d25, d27);
                                                                // An absolute corner cosine above 0.82 rejects
                                                                // angles under about 35 degrees and over about 145
                                                                // degrees, so both very sharp and nearly straight
                                                                // corners fail.
                                                                if (Math.abs(d34 / (Math.hypot(d32, d33) * dHypotPrev)) > 0.82d) {
                                                                    break quad;
                                                                }
                                                                iSignum = iSignum2;
                                                            }
                                                            // Shoelace area
                                                            double d9 = 0.0d;
                                                            // Shoelace sum of x times next y minus next x times
                                                            // y; its absolute value halved is the area.
                                                            for (int i68 = 0; i68 < 4; i68++) {
                                                                int i70 = (i68 + 1) % 4;
                                                                d9 += dArr4[i68 * 2] * dArr4[(i70 * 2) + 1] - dArr4[i70 * 2] * dArr4[(i68 * 2) + 1];
                                                            }
                                                            // The area must reach 12 percent of the image: a 480
                                                            // by 360 image needs 20736 square pixels.
                                                            double d10 = Math.abs(d9) / 2.0d;
                                                            if (!(d10 < d5 * 0.12d)) {
                                                                // Edge i runs from corner i to corner i + 1
                                                                List listConcat3 = ByteUtils.collectionSizeOrDefault(new HoughLine[]{htLine4, htLine7, htLine5, htLine6});
                                                                // The sum of side scores starts at 0 and their
                                                                // minimum at 1, the highest score a side can get.
                                                                double d11 = 0.0d;
                                                                double d12 = 1.0d;
                                                                for (int i71 = 0; i71 < 4; i71++) {
                                                                    HoughLine linePair = (HoughLine) listConcat3.get(i71);
                                                                    double edgeScore;
                                                                    // Border sides have no edge pixels to sample and get
                                                                    // a fixed score of 0.45.
                                                                    if (linePair.border) {
                                                                        edgeScore = 0.45d;
                                                                    } else {
                                                                        int i72 = (i71 + 1) % 4;
                                                                        double d13 = dArr4[i71 * 2];
                                                                        double d14 = dArr4[(i71 * 2) + 1];
                                                                        double d15 = dArr4[i72 * 2];
                                                                        double d16 = dArr4[(i72 * 2) + 1];
                                                                        // The side vector runs from corner i to corner i
                                                                        // plus 1; sides shorter than 4 pixels score 0.
                                                                        double d17 = d15 - d13;
                                                                        double d18 = d16 - d14;
                                                                        double dHypot = Math.hypot(d17, d18);
                                                                        if (!(dHypot < 4.0d)) {
                                                                            // atan2 of dx and minus dy gives the side's normal
                                                                            // direction, folded into [0, pi) like the edge
                                                                            // directions, so it can be matched against the same
                                                                            // orientation bins.
                                                                            double dAtan2 = Math.atan2(d17, -d18);
                                                                            if (dAtan2 < 0.0d) {
                                                                                dAtan2 += 3.141592653589793d;
                                                                            }
                                                                            if (dAtan2 >= 3.141592653589793d) {
                                                                                dAtan2 -= 3.141592653589793d;
                                                                            }
                                                                            // The mask accepts the side's bin and its two
                                                                            // neighbours, wrapping around: bin 0 accepts bins 0,
                                                                            // 1 and 7.
                                                                            int iClamp2 = BitUtils.clamp((int) ((dAtan2 / 3.141592653589793d) * 8.0d), 0, 7);
                                                                            // Accept the edge's orientation bin and both neighbouring bins
                                                                            int i73 = (1 << iClamp2) | (1 << ((iClamp2 + 1) % 8)) | (1 << ((iClamp2 + 7) % 8));
                                                                            // The side is split into steps of about 1.5 pixels,
                                                                            // and only steps from 4 to 96 percent are sampled,
                                                                            // skipping the corners: a 300-pixel side gives 200
                                                                            // steps and samples steps 8 to 192, 185 points in
                                                                            // all.
                                                                            double d21 = (int) (dHypot / 1.5d);
                                                                            int i75 = (int) (d21 * 0.04d);
                                                                            int i76 = (int) (0.96d * d21);
                                                                            int sampled;
                                                                            int hits;
                                                                            if (i75 <= i76) {
                                                                                sampled = 0;
                                                                                hits = 0;
                                                                                while (true) {
                                                                                    double d19 = i75 / d21;
                                                                                    int iRoundDouble2 = RoundUtils.roundDouble((d17 * d19) + d13);
                                                                                    int iRoundDouble3 = RoundUtils.roundDouble((d19 * d18) + d14);
                                                                                    // Points outside the image are neither sampled nor
                                                                                    // hit, so a side far outside the frame has few
                                                                                    // samples.
                                                                                    if (iRoundDouble2 >= 0 && iRoundDouble3 >= 0 && iRoundDouble2 < i && iRoundDouble3 < i2) {
                                                                                        sampled++;
                                                                                        if ((bArr[(iRoundDouble3 * i) + iRoundDouble2] & i73) != 0) {
                                                                                            hits++;
                                                                                        }
                                                                                    }
                                                                                    if (i75 == i76) {
                                                                                        break;
                                                                                    }
                                                                                    i75++;
                                                                                }
                                                                            } else {
                                                                                sampled = 0;
                                                                                hits = 0;
                                                                            }
                                                                            double d22 = sampled;
                                                                            // If fewer than 30 percent of the steps fell inside
                                                                            // the image the side scores 0; otherwise the score
                                                                            // is the fraction of sampled points whose mask has
                                                                            // an accepted bin.
                                                                            edgeScore = d22 < d21 * 0.3d ? 0.0d : hits / d22;
                                                                        } else {
                                                                            edgeScore = 0.0d;
                                                                        }
                                                                    }
                                                                    d11 += edgeScore;
                                                                    d12 = Math.min(d12, edgeScore);
                                                                }
                                                                // A quad needs its weakest side at 0.3 or more and
                                                                // its mean side score at 0.5 or more.
                                                                double d23 = d11 / 4.0d;
                                                                if (!(d12 < 0.3d) && !(d23 < 0.5d)) {
                                                                    double dEdgeScore = Math.sqrt(d12) * d23;
                                                                    // Score is the square root of the weakest side,
                                                                    // times the mean, times the fourth root of the area
                                                                    // fraction, times 1 minus 0.08 per border side:
                                                                    // weakest 0.49, mean 0.7, half the image and two
                                                                    // borders give 0.7 * 0.7 * 0.841 * 0.84, about
                                                                    // 0.346.
                                                                    double d24 = (1.0d - (borderCount * 0.08d)) * (Math.sqrt(Math.sqrt(d10 / d5)) * dEdgeScore);
                                                                    if (d24 > d6) {
                                                                        d6 = d24;
                                                                        // Each combination fills a new corner array, so the
                                                                        // kept reference is not overwritten by later
                                                                        // combinations.
                                                                        dArr3 = dArr4;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // With no accepted quad, the body returns null.
                        if (dArr3 != null) {
                            ArrayList arrayList8 = new ArrayList(8);
                            for (int i82 = 0; i82 < 8; i82++) {
                                // Even slots are x divided by width minus 1, odd slots y divided
                                // by height minus 1, each clamped to [0, 1].
                                arrayList8.add(Float.valueOf(BitUtils.clampFloat((float) (dArr3[i82] / (i82 % 2 == 0 ? i - 1 : i2 - 1)), 0.0f, 1.0f)));
                            }
                            Polygon polygon = new Polygon(arrayList8);
                            // A quad that fails isValid, or whose eight values all lie within 0.02
                            // of Polygon.DEFAULT, gives null; the polygon is returned only when
                            // some value differs by more.
                            if (polygon.isValid()) {
                                Polygon defaultQuad = Polygon.DEFAULT;
                                int i83 = 0;
                                while (true) {
                                    if (i83 >= 8) {
                                        break;
                                    }
                                    if (Math.abs(((Number) polygon.points.get(i83)).floatValue() - ((Number) defaultQuad.points.get(i83)).floatValue()) > 0.02f) {
                                        return polygon;
                                    }
                                    i83++;
                                }
                            }
                            return null;
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            }
            case 4: {
                // Receives the coroutine scope from create's receiver.
                CoroutineUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.input;
                TimerHolder oh = (TimerHolder) obj2;
                // Takes the job held in the slot and clears the slot; the taken job is passed into
                // the new coroutine.
                Job jobToCancel = oh.ref.getAndSet(null);
                AtomicReference atomicReference = oh.ref;
                // The new coroutine is launched before it is stored, so it may already be running
                // when the swap below happens.
                Object objLaunch = Coroutines.launch(coroutineScope, null, new PhotoLoadCoroutine(jobToCancel, oh, null, (byte) 1), 3);
                while (true) {
                    // Stores the new job only if the slot is still empty and returns true; if
                    // another value filled the slot meanwhile the result is false, and the attempt
                    // is retried only while the slot reads null again.
                    if (atomicReference.compareAndSet(null, objLaunch)) {
                        z = true;
                    } else if (atomicReference.get() == null) {
                        continue;
                    }
                    return Boolean.valueOf(z);
                }
            }
            case 5: {
                CoroutineUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.input;
                ObserverHolder oh2 = (ObserverHolder) obj2;
                StateRegistry stateRegistry = oh2.registry;
                // When the registry's state is INITIALIZED or later the holder is added as an
                // observer; otherwise the element found in the scope's context under
                // ThemeSentinel.JOB_KEY, if any, is cancelled.
                if (stateRegistry.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    stateRegistry.addObserver(oh2);
                } else {
                    Job progressSource = coroutineScope2.getCoroutineContext().get(ThemeSentinel.JOB_KEY);
                    if (progressSource != null) {
                        progressSource.cancel(null);
                    }
                }
                return unit;
            }
            case 6: {
                CoroutineUtils.throwOnFailure(obj);
                PixelBitmap bitmap2 = (PixelBitmap) this.input;
                // Each side becomes 80 percent of the original, truncated and never below 1: 1000
                // by 750 gives 800 by 600, and 1 by 1 stays 1 by 1.
                return ByteUtils.scaleTo(bitmap2, Math.max(1, (int) (bitmap2.width * 0.8)), Math.max(1, (int) (bitmap2.height * 0.8)), ((ResizeSession) obj2).appContext.getHost().params);
            }
            // Writes the ComposeState data, cast to a byte array, to the FileBytesSink passed in as
            // input.
            case 7:
                CoroutineUtils.throwOnFailure(obj);
                ((FileBytesSink) this.input).write((byte[]) ((ComposeState) obj2).element);
                return unit;
            default:
                // Same write as mode 7, except the FileBytesSink comes from create's receiver.
                FileBytesSink sink = (FileBytesSink) this.input;
                CoroutineUtils.throwOnFailure(obj);
                sink.write((byte[]) ((ComposeState) obj2).element);
                return unit;
        }
    }
}
