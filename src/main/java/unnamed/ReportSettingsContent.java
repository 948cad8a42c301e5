/*
 * Emits one of nineteen pieces of content whenever h(p1, p2) is called: kinds 0 to 17 each have a
 * case, and every other kind runs the default branch. Each constructor stores three opaque objects
 * in the first, second and third slots, and the matching case of h casts them back. So the slot an
 * argument lands in must agree with the casts of its kind. Most cases read p1 as the ComposerImpl composer
 * and p2 as an Integer of change bits, but kind 14 reads two Floats. Cases either forward their
 * slots to another function or build nested nodes inline, and nearly all return Unit.INSTANCE.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Composable lambda bodies for several screens; {@link #kind} selects which one runs.
 */
public final class ReportSettingsContent implements Function2Adapter
{
    /**
     * Selects the case of h. Any value outside 0 to 17, including negative bytes, runs the default
     * branch.
     */
    public final byte kind;
    /**
     * The three slots are typed Object so that one class can carry any kind's arguments. Only the
     * case for the stored kind decides what each slot holds; for example, kind 0 reads first as
     * ExportSettingsModel, second as Function0Adapter and third as ComposeMutableState.
     */
    public final Object first;
    public final Object second;
    public final Object third;


    /**
     * p2 is unboxed to an int, or null-checked with getClass(), before any content is produced, so
     * a null p2 throws NullPointerException. The result is Unit.INSTANCE unless an enum ordinal falls
     * outside the handled cases. In that case NoWhenBranchThrower.throwNoWhenBranch() runs and null is returned.
     */
    @Override public final Object h(Object p1, Object p2)
    {
        byte kind = this.kind;
        // These locals are shared by several cases. modifier is the starting modifier where no
        // outer one is given, and nodeFactory is what composer.k receives. empty is compared with
        // each composer.K() result, and unit is the normal return value.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        LayoutNodeFactory nodeFactory = PlacementLayoutNode.CONSTRUCTOR;
        ComposerSlotMarker empty = ComposerEmptyMarker.EMPTY;
        // result starts null and is assigned only in kind 3, where it records whether a screen was
        // drawn. off is the constant false used in the ternaries of kinds 4 and 12.
        Object result = null;
        boolean off = false;
        Object unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
            {
                // Kind 0 builds the export settings panel inline. A padded column holds a header
                // row, which contains a weighted box with the format picker followed by the ButtonsAndArrangements.COLUMN_TOP
                // call that receives onBack. After the row come the summary text, an OpenNodeUpdater.spacer call
                // with an 8.0F SizeModifierFactory.FILL_MAX_SIZE modifier, and a row of two buttons.
                PdfDocumentBuilder pdfDocumentData = (PdfDocumentBuilder) first;
                Function0Adapter onBack = (Function0Adapter) second;
                ReadableState preferencesState = (ComposeMutableState) third;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                // Content is produced only when composer.N returns true. It receives bit 0 of
                // changed and whether bits 0 and 1 differ from 2: for example, changed = 2 passes
                // false, while 0, 1 or 3 pass true. Otherwise composer.Q() runs.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    ModifierChain paddedModifier = PaddingAndTagModifiers.padding(ModifierExtras.fillMaxWidth(SizeModifierFactory.FILL_MAX_WIDTH), 12.0F, 8.0F);
                    ColumnMeasureSpec columnPolicy = ColumnMeasurePolicies.measurePolicy(ButtonsAndArrangements.COLUMN_TOP, NodeSettersAndAlignments.START, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.T);
                    PersistentCompositionLocalMap columnLocals = composer.l();
                    ModifierChain columnModifier = MaterializeAndIconButton.materialize(composer, paddedModifier);
                    ComposeUiNodeType.c.getClass();
                    // Every node in this case starts the same way. First composer.Y(), then
                    // composer.k(nodeFactory) when composer.S is true or composer.h0() otherwise.
                    // After that, the policy, locals, key hash and modifier are written through
                    // the NodeSettersAndAlignments setters in that order.
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    NodeValueSetter setPolicy = NodeSettersAndAlignments.SET_MEASURE_POLICY;
                    OpenNodeUpdater.set(setPolicy, composer, columnPolicy);
                    NodeValueSetter setLocals = NodeSettersAndAlignments.SET_COMPOSITION_LOCALS;
                    OpenNodeUpdater.set(setLocals, composer, columnLocals);
                    Integer columnKeyHashBoxed = columnKeyHash;
                    NodeValueSetter setKeyHash = NodeSettersAndAlignments.SET_KEY_HASH;
                    OpenNodeUpdater.set(setKeyHash, composer, columnKeyHashBoxed);
                    OpenNodeUpdater.updateKeyHash(composer);
                    ModifierNodeSetter setModifier = NodeSettersAndAlignments.SET_MODIFIER;
                    OpenNodeUpdater.set(setModifier, composer, columnModifier);
                    VerticalAlignment rowAlignment = NodeSettersAndAlignments.CENTER_VERTICALLY;
                    RowMeasurePolicy headerPolicy = RowMeasurePolicyFactory.measurePolicy(ButtonsAndArrangements.ROW_START, rowAlignment, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.T);
                    PersistentCompositionLocalMap headerLocals = composer.l();
                    ModifierChain headerModifier = MaterializeAndIconButton.materialize(composer, modifier);
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    OpenNodeUpdater.set(setPolicy, composer, headerPolicy);
                    OpenNodeUpdater.set(setLocals, composer, headerLocals);
                    ComposeAndDataClassHelpers.setKeyHash(headerKeyHash, composer, setKeyHash, composer);
                    OpenNodeUpdater.set(setModifier, composer, headerModifier);
                    ModifierChain weightedModifier = RowScopeInstance.weight();
                    NodeMeasurePolicy boxPolicy = BoxMeasurePolicies.measurePolicy(NodeSettersAndAlignments.TOP_START, false);
                    int boxKeyHash = Long.hashCode(composer.T);
                    PersistentCompositionLocalMap boxLocals = composer.l();
                    ModifierChain boxModifier = MaterializeAndIconButton.materialize(composer, weightedModifier);
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    OpenNodeUpdater.set(setPolicy, composer, boxPolicy);
                    OpenNodeUpdater.set(setLocals, composer, boxLocals);
                    ComposeAndDataClassHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
                    OpenNodeUpdater.set(setModifier, composer, boxModifier);
                    // The picker lists Pdf first and LongPicture second, and MaterializeAndIconButton.listOf receives them in
                    // that order. pdf is kept for the comparison that chooses the summary text
                    // below.
                    PdfOutputType[] formats = new PdfOutputType[2];
                    PdfOutputType longPicture = PdfOutputType.Picture;
                    PdfOutputType pdf = formats[0] = PdfOutputType.Pdf;
                    formats[1] = longPicture;
                    List imagePairs = MaterializeAndIconButton.listOf(formats);
                    PdfOutputType selectedFormat = pdfDocumentData.getOutputType();
                    // formatLabel captures no input, so it is built only when composer.K() yields
                    // the empty marker and is reused afterwards.
                    Object formatLabel = composer.K();
                    if (formatLabel == empty) {
                        formatLabel = new PdfOutputTypeLabel((byte) 12);
                        composer.e0(formatLabel);
                    }
                    Function1Adapter formatLabelProvider = (Function1Adapter) formatLabel;
                    // onFormatSelected captures pdfDocumentData. It is rebuilt whenever composer.h
                    // reports a change in the model, not only on first use.
                    boolean modelChanged = composer.h(pdfDocumentData);
                    Object onFormatSelected = composer.K();
                    if (modelChanged || onFormatSelected == empty) {
                        onFormatSelected = new PdfOutputTypeSetter(pdfDocumentData, (byte) 2);
                        composer.e0(onFormatSelected);
                    }
                    PdfPanelWidgets.choiceRow(imagePairs, selectedFormat, formatLabelProvider, (Function1Adapter) onFormatSelected, null, composer, 390, 16);
                    // Four nodes are started with composer.Y() in this case and four
                    // composer.p(true) calls follow: this one after the picker, one after the
                    // ButtonsAndArrangements.COLUMN_TOP call, and two after the buttons. Keep starts and these calls paired
                    // when adding nodes.
                    composer.p(true);
                    ButtonsAndArrangements.filledIconButton(onBack, null, false, null, null, null, ModifierExtras.CLOSE_ICON, composer, 805306368, 510);
                    composer.p(true);
                    String summary;
                    // The summary depends on the model's current format. Pdf describes page setup
                    // from the preferences' pdfOptions, while any other format describes width,
                    // spacing, quality and image format.
                    if (pdfDocumentData.getOutputType() == pdf) {
                        PdfOptions options = ((Settings) preferencesState.getValue()).options;
                        PageSize pageSize = options.pageSize;
                        pageSize.getClass();
                        String sizeLabel;
                        // Size labels are chosen by ordinal. An ordinal outside 0 to 3 makes h
                        // call NoWhenBranchThrower.throwNoWhenBranch() and return null partway through building.
                        switch (pageSize.ordinal()) {
                            case 0:
                                sizeLabel = "Same width";
                                break;
                            case 1:
                                sizeLabel = "A4";
                                break;
                            case 2:
                                sizeLabel = "Letter";
                                break;
                            case 3:
                                sizeLabel = "Picture size";
                                break;
                            default:
                                NoWhenBranchThrower.throwNoWhenBranch();
                                return null;
                        }
                        String orientationSuffix;
                        // Only PageSize.A4 and PageSize.Letter get an orientation suffix; every
                        // other size gets an empty string. For example, A4 with the ordinal 2
                        // orientation gives "A4, landscape".
                        if (pageSize != PageSize.A4 && pageSize != PageSize.Letter) {
                            orientationSuffix = "";
                        } else {
                            PageOrientation orientation = options.orientation;
                            orientation.getClass();
                            String orientationLabel;
                            switch (orientation.ordinal()) {
                                case 0:
                                    orientationLabel = "Automatic";
                                    break;
                                case 1:
                                    orientationLabel = "Portrait";
                                    break;
                                case 2:
                                    orientationLabel = "Landscape";
                                    break;
                                default:
                                    NoWhenBranchThrower.throwNoWhenBranch();
                                    return null;
                            }
                            // Lower-casing with Locale.ROOT keeps the text independent of the
                            // device's default locale.
                            String orientationLower = orientationLabel.toLowerCase(Locale.ROOT);
                            orientationLower.getClass();
                            orientationSuffix = ", ".concat(orientationLower);
                        }
                        String pageLabel = sizeLabel.concat(orientationSuffix);
                        String marginsLabel = OpenNodeUpdater.marginLabel(options.margin);
                        Locale locale = Locale.ROOT;
                        String marginsLower = marginsLabel.toLowerCase(locale);
                        marginsLower.getClass();
                        String qualityLower = OpenNodeUpdater.qualityLabel(options.quality).toLowerCase(locale);
                        qualityLower.getClass();
                        // Example: A4 portrait gives "A4, portrait · margins: " followed by the
                        // lower-cased OpenNodeUpdater.marginLabel(options.margins) text, then " · quality: " and the
                        // lower-cased OpenNodeUpdater.qualityLabel(options.quality) text.
                        summary = new StringBuilder(pageLabel).append(" \u00b7 margins: ").append(marginsLower).append(" \u00b7 quality: ")
                                .append(qualityLower).toString();
                    } else {
                        // Width mode and spacing come from the model's own state values, while
                        // quality and image format come from the preferences. The quality read
                        // here is the one stored in pdfOptions.
                        PictureWidthMode widthMode = (PictureWidthMode) pdfDocumentData.sizeMode.getValue();
                        Margin spacing = (Margin) pdfDocumentData.compressionLevel.getValue();
                        Quality quality = ((Settings) preferencesState.getValue()).options.quality;
                        ImageFormat imageFormat = ((Settings) preferencesState.getValue()).format;
                        widthMode.getClass();
                        spacing.getClass();
                        quality.getClass();
                        imageFormat.getClass();
                        String widthLabel;
                        // WidthMode has two labels. Any other ordinal calls NoWhenBranchThrower.throwNoWhenBranch() and returns
                        // null.
                        switch (widthMode.ordinal()) {
                            case 0:
                                widthLabel = "Narrowest";
                                break;
                            case 1:
                                widthLabel = "Widest";
                                break;
                            default:
                                NoWhenBranchThrower.throwNoWhenBranch();
                                return null;
                        }
                        String spacingLabel = OpenNodeUpdater.marginLabel(spacing);
                        Locale locale = Locale.ROOT;
                        String spacingLower = spacingLabel.toLowerCase(locale);
                        spacingLower.getClass();
                        String qualityLower = OpenNodeUpdater.qualityLabel(quality).toLowerCase(locale);
                        qualityLower.getClass();
                        String formatName = imageFormat.displayName;
                        // The pieces appear in the order given, for example "Widest · space:
                        // <spacing> · quality: <quality> · <label>". Spacing and quality are
                        // lower-cased, and the image format label is appended unchanged.
                        summary = ComposeAndDataClassHelpers.joinToBuilder(widthLabel, " \u00b7 space: ", spacingLower, " \u00b7 quality: ", qualityLower).append(" \u00b7 ").append(formatName)
                                .toString();
                    }
                    // PdfPanelWidgets.text receives the finished summary with no modifier. The OpenNodeUpdater.spacer call after it
                    // separates the text from the button row.
                    PdfPanelWidgets.text(summary, null, composer, 0, 2);
                    OpenNodeUpdater.spacer(composer, SizeModifierFactory.height(modifier, 8.0F));
                    RowMeasurePolicy buttonRowPolicy = RowMeasurePolicyFactory.measurePolicy(new SpacedAlignedArrangement(8.0F, new SpacedByAlignment((byte) 1)), NodeSettersAndAlignments.TOP, composer, 6);
                    int buttonRowKeyHash = Long.hashCode(composer.T);
                    PersistentCompositionLocalMap buttonRowLocals = composer.l();
                    ModifierChain buttonRowModifier = MaterializeAndIconButton.materialize(composer, modifier);
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    OpenNodeUpdater.set(setPolicy, composer, buttonRowPolicy);
                    OpenNodeUpdater.set(setLocals, composer, buttonRowLocals);
                    ComposeAndDataClassHelpers.setKeyHash(buttonRowKeyHash, composer, setKeyHash, composer);
                    OpenNodeUpdater.set(setModifier, composer, buttonRowModifier);
                    // Both button handlers are PdfPagesSaveShareAction instances over the same model that differ only
                    // in their byte tag, 4 and 5. Each is rebuilt when composer.h(pdfDocumentData)
                    // reports a change.
                    boolean modelChangedForFirst = composer.h(pdfDocumentData);
                    Object onFirstButton = composer.K();
                    if (modelChangedForFirst || onFirstButton == empty) {
                        onFirstButton = new PdfPagesSaveShareAction(pdfDocumentData, (byte) 4);
                        composer.e0(onFirstButton);
                    }
                    // The first button's content is a SaveButtonLabel over the model wrapped by CrossAxisAlignment.rememberComposableLambda with its
                    // own fixed key. The second button uses the shared ModifierExtras.SHARE_BUTTON_CONTENT content instead.
                    ButtonsAndArrangements.button((Function0Adapter) onFirstButton, RowScopeInstance.weight(), false, null, null, null, null, null,
                            CrossAxisAlignment.rememberComposableLambda(-1429153906, new SaveButtonLabel(pdfDocumentData, (byte) 5), composer), composer, 805306368, 508);
                    boolean modelChangedForSecond = composer.h(pdfDocumentData);
                    Object onSecondButton = composer.K();
                    if (modelChangedForSecond || onSecondButton == empty) {
                        onSecondButton = new PdfPagesSaveShareAction(pdfDocumentData, (byte) 5);
                        composer.e0(onSecondButton);
                    }
                    ButtonsAndArrangements.outlinedButton((Function0Adapter) onSecondButton, RowScopeInstance.weight(), false, null, null, null, null, ModifierExtras.SHARE_BUTTON_CONTENT, composer, 805306368, 508);
                    // These two calls end the button row and then the outer column, balancing the
                    // remaining two starts.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Kinds 1, 5 to 10, 13, 15 and 16 only forward their three slots, the composer and
            // MaterializeAndIconButton.updateChangedFlags of a fixed number to another function. p2 is checked for null, but its value
            // is not passed on.
            case 1:
            {
                EditorViewModel appContext = (EditorViewModel) first;
                PageController editor = (PageController) second;
                PictureLoader pictureLoader = (PictureLoader) third;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                TuneAndCastChecks.tuneScreen(appContext, editor, pictureLoader, composer, MaterializeAndIconButton.updateChangedFlags(457));
                return unit;
            }
            case 3:
            {
                // Kind 3 picks a screen from the ordinal of CollectionsKt.last(imageEncoderVM.getToolHistory()), a MergePolicy.
                // Each choice is wrapped in a composer.V call with its own fixed key and closed by
                // a matching composer.p(false).
                EditorViewModel imageEncoderVM = (EditorViewModel) first;
                PictureLoader compose = (PictureLoader) second;
                ImageEncoder imageEncoder = (ImageEncoder) third;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // Shows the screen on top of the stack
                    switch (CollectionsKt.last(imageEncoderVM.getToolHistory()).ordinal()) {
                        case 0:
                            composer.V(458032369);
                            BuildersAndHomeScreen.homeScreen(imageEncoderVM, compose, composer, 56);
                            composer.p(false);
                            break;
                        case 1:
                            composer.V(458034194);
                            ToolScreenEntries.pagesScreen(imageEncoderVM, compose, composer, 56);
                            composer.p(false);
                            break;
                        case 2:
                        {
                            composer.V(1314215850);
                            // Cases 2 to 5 of this switch share a pattern. They read a nullable
                            // state value, draw the screen only when it is non-null and set result
                            // to unit, and call ToolScreenEntries.noSession when result is still null. For example, if
                            // imageEncoderVM.e holds null, CropToolScreens.cropScreen is skipped and ToolScreenEntries.noSession runs.
                            CropSession screenState = (CropSession) imageEncoderVM.getCropState().getValue();
                            if (screenState == null) {
                                composer.V(1314223940);
                                composer.p(false);
                            } else {
                                composer.V(1314223941);
                                CropToolScreens.cropScreen(imageEncoderVM, screenState, compose, composer, 456);
                                composer.p(false);
                                result = unit;
                            }
                            if (result == null) {
                                composer.V(458037575);
                                ToolScreenEntries.noSession(imageEncoderVM, composer, 8);
                            } else {
                                composer.V(458036056);
                            }
                            // Every path through this case makes three V calls and three p(false)
                            // calls. These final two balance the result-check group and the case's
                            // outer group.
                            composer.p(false);
                            composer.p(false);
                            break;
                        }
                        case 3:
                        {
                            composer.V(1314312198);
                            // Same pattern over imageEncoderVM.f, drawn with ResizeScreen.show, the function
                            // kind 13 forwards to.
                            ResizeSession screenState = (ResizeSession) imageEncoderVM.getResizeState().getValue();
                            if (screenState == null) {
                                composer.V(1314322210);
                                composer.p(false);
                            } else {
                                composer.V(1314322211);
                                ResizeScreen.show(imageEncoderVM, screenState, compose, composer, 456);
                                composer.p(false);
                                result = unit;
                            }
                            if (result == null) {
                                composer.V(458040807);
                                ToolScreenEntries.noSession(imageEncoderVM, composer, 8);
                            } else {
                                composer.V(458039164);
                            }
                            composer.p(false);
                            composer.p(false);
                            break;
                        }
                        case 4:
                        {
                            composer.V(1314412390);
                            // Same pattern over imageEncoderVM.g. The EditorViewModel is passed to
                            // TuneAndCastChecks.tuneScreen, the same call kind 1 forwards to.
                            PageController editor = (PageController) imageEncoderVM.getAdjustState().getValue();
                            if (editor == null) {
                                composer.V(1314422402);
                                composer.p(false);
                            } else {
                                composer.V(1314422403);
                                TuneAndCastChecks.tuneScreen(imageEncoderVM, editor, compose, composer, 456);
                                composer.p(false);
                                result = unit;
                            }
                            if (result == null) {
                                composer.V(458044039);
                                ToolScreenEntries.noSession(imageEncoderVM, composer, 8);
                            } else {
                                composer.V(458042396);
                            }
                            composer.p(false);
                            composer.p(false);
                            break;
                        }
                        case 5:
                        {
                            composer.V(1314512582);
                            // Same pattern over imageEncoderVM.h, drawn with FramesScreenAndFocusSearch.framesScreen as in kind 9.
                            Counter screenState = (Counter) imageEncoderVM.getFramesState().getValue();
                            if (screenState == null) {
                                composer.V(1314522594);
                                composer.p(false);
                            } else {
                                composer.V(1314522595);
                                FramesScreenAndFocusSearch.framesScreen(imageEncoderVM, screenState, compose, composer, 456);
                                composer.p(false);
                                result = unit;
                            }
                            if (result == null) {
                                composer.V(458047271);
                                ToolScreenEntries.noSession(imageEncoderVM, composer, 8);
                            } else {
                                composer.V(458045628);
                            }
                            composer.p(false);
                            composer.p(false);
                            break;
                        }
                        case 6:
                        {
                            composer.V(458048905);
                            // The EditorUndoAction handler captures imageEncoderVM and is rebuilt when
                            // composer.h reports it changed. imageEncoder itself goes straight to
                            // OptionsScreen.show.
                            boolean contextChanged = composer.h(imageEncoderVM);
                            Object onAction = composer.K();
                            if (contextChanged || onAction == empty) {
                                onAction = new EditorUndoAction(imageEncoderVM, (byte) 1);
                                composer.e0(onAction);
                            }
                            OptionsScreen.show(imageEncoder, (Function0Adapter) onAction, composer, 0);
                            composer.p(false);
                            break;
                        }
                        default:
                            // An ordinal beyond 6 closes its V group, runs NoWhenBranchThrower.throwNoWhenBranch() and returns
                            // result, which is still null on this path.
                            composer.V(458031342);
                            composer.p(false);
                            NoWhenBranchThrower.throwNoWhenBranch();
                            return result;
                    }
                } else {
                    composer.Q();
                }
                // Every handled screen and the skipped path end here with unit. The null-check use
                // of result therefore only reaches the caller through the default above.
                result = unit;
                return result;
            }
            case 8:
            {
                EditorViewModel appContext = (EditorViewModel) first;
                CropSession screenState = (CropSession) second;
                PictureLoader pictureLoader = (PictureLoader) third;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                CropToolScreens.cropScreen(appContext, screenState, pictureLoader, composer, MaterializeAndIconButton.updateChangedFlags(457));
                return unit;
            }
            case 9:
            {
                EditorViewModel appContext = (EditorViewModel) first;
                Counter screenState = (Counter) second;
                PictureLoader pictureLoader = (PictureLoader) third;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                FramesScreenAndFocusSearch.framesScreen(appContext, screenState, pictureLoader, composer, MaterializeAndIconButton.updateChangedFlags(457));
                return unit;
            }
            case 13:
            {
                EditorViewModel appContext = (EditorViewModel) first;
                ResizeSession screenState = (ResizeSession) second;
                PictureLoader pictureLoader = (PictureLoader) third;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                ResizeScreen.show(appContext, screenState, pictureLoader, composer, MaterializeAndIconButton.updateChangedFlags(457));
                return unit;
            }
            case 15:
            {
                // OptionsScreen.dialog receives the slots as first, third, second, which holds the title, text
                // and onDismiss.
                String title = (String) first;
                String text = (String) third;
                Function0Adapter onDismiss = (Function0Adapter) second;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                OptionsScreen.dialog(title, text, onDismiss, composer, MaterializeAndIconButton.updateChangedFlags(439));
                return unit;
            }
            case 2:
            {
                // Kind 2 wraps baseModifier with PictureViewAndModifiers.onSizeChanged and a StateHolderSetter handler over gestureState. That
                // handler captures no changing input and is built once. The result becomes the
                // modifier of a single box, whose content comes from ComposeAndDataClassHelpers.contentThenEndGroup with navController.
                ModifierChain baseModifier = (ModifierChain) first;
                ComposeMutableState gestureState = (ComposeMutableState) third;
                ComposableLambdaImpl navController = (ComposableLambdaImpl) second;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    Object inputHandler = composer.K();
                    if (inputHandler == empty) {
                        inputHandler = new StateHolderSetter(gestureState, (byte) 1);
                        composer.e0(inputHandler);
                    }
                    ModifierChain inputModifier = PictureViewAndModifiers.onSizeChanged(baseModifier, (Function1Adapter) inputHandler);
                    NodeMeasurePolicy boxPolicy = BoxMeasurePolicies.measurePolicy(NodeSettersAndAlignments.TOP_START, true);
                    int keyHash = Long.hashCode(composer.T);
                    PersistentCompositionLocalMap locals = composer.l();
                    ModifierChain boxModifier = MaterializeAndIconButton.materialize(composer, inputModifier);
                    ComposeUiNodeType.c.getClass();
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    // Same setter order as kind 0's column: policy, locals, key hash, then OpenNodeUpdater.updateKeyHash
                    // and the modifier.
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MEASURE_POLICY, composer, boxPolicy);
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_COMPOSITION_LOCALS, composer, locals);
                    Integer keyHashBoxed = keyHash;
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_KEY_HASH, composer, keyHashBoxed);
                    OpenNodeUpdater.updateKeyHash(composer);
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MODIFIER, composer, boxModifier);
                    ComposeAndDataClassHelpers.contentThenEndGroup(0, navController, composer, true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 4:
            {
                // Kind 4 shows one ButtonsAndArrangements.COLUMN_TOP button whose handler is a TwoStateClickAction over callback and both
                // states. Only callback is compared through composer.f, so new state objects alone
                // do not rebuild the handler once it is cached.
                Function2Adapter callback = (Function2Adapter) first;
                ComposeMutableState firstState = (ComposeMutableState) third;
                ComposeMutableState secondState = (ComposeMutableState) second;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                // With off fixed at false, this is the same gate as kind 0: the second argument is
                // true unless changed & 3 equals 2.
                if (composer.N(changed & 1, (changed & 3) != 2 ? true : off)) {
                    boolean callbackChanged = composer.f(callback);
                    Object onClick = composer.K();
                    if (callbackChanged || onClick == empty) {
                        onClick = new TwoStateClickAction(callback, firstState, secondState, (byte) 3);
                        composer.e0(onClick);
                    }
                    ButtonsAndArrangements.filledIconButton((Function0Adapter) onClick, null, false, null, null, null, ModifierExtras.CLOSE_ICON, composer, 805306368, 510);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 5:
            {
                NavEntryKey target = (NavEntryKey) first;
                ComposerSlotMarker value = (ComposerSlotMarker) second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                NavEntryContentNode.a(target, value, content, composer, MaterializeAndIconButton.updateChangedFlags(1));
                return unit;
            }
            case 6:
            {
                ModifierChain baseModifier = (ModifierChain) first;
                TextFieldSelectionManager style = (TextFieldSelectionManager) second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                CrossAxisAlignment.textFieldContent(baseModifier, style, content, composer, MaterializeAndIconButton.updateChangedFlags(385));
                return unit;
            }
            case 7:
            {
                us screenState = (us) first;
                x6 item = (x6) second;
                ModifierChain baseModifier = (ModifierChain) third;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                CropToolScreens.item(screenState, item, baseModifier, composer, MaterializeAndIconButton.updateChangedFlags(9));
                return unit;
            }
            case 10:
            {
                // Slot order differs from argument order here: BuildersAndHomeScreen.pickList receives first, third, second.
                List list = (List) first;
                Function1Adapter onItem = (Function1Adapter) third;
                Function0Adapter onDismiss = (Function0Adapter) second;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                BuildersAndHomeScreen.pickList(list, onItem, onDismiss, composer, MaterializeAndIconButton.updateChangedFlags(1));
                return unit;
            }
            case 11:
            {
                // Kind 11 builds a column whose modifier starts from baseModifier, passes through
                // PaddingAndTagModifiers.padding and ModifierExtras.fillMaxWidth, and is finished by ModifierExtras.verticalScroll with scrollState and true. content.f
                // then runs before the closing composer.p(true).
                ModifierChain baseModifier = (ModifierChain) first;
                VerticalScrollState scrollState = (VerticalScrollState) second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    ModifierChain scrollModifier = ModifierExtras.verticalScroll(ModifierExtras.fillMaxWidth(PaddingAndTagModifiers.padding(baseModifier, 0.0F, ScrolledColumnVerticalPadding.a, 1)), scrollState, true);
                    ColumnMeasureSpec columnPolicy = ColumnMeasurePolicies.measurePolicy(ButtonsAndArrangements.COLUMN_TOP, NodeSettersAndAlignments.START, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    PersistentCompositionLocalMap locals = composer.l();
                    ModifierChain columnModifier = MaterializeAndIconButton.materialize(composer, scrollModifier);
                    ComposeUiNodeType.c.getClass();
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MEASURE_POLICY, composer, columnPolicy);
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_COMPOSITION_LOCALS, composer, locals);
                    Integer keyHashBoxed = keyHash;
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_KEY_HASH, composer, keyHashBoxed);
                    OpenNodeUpdater.updateKeyHash(composer);
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MODIFIER, composer, columnModifier);
                    content.f(ColumnScopeInstanceHolder.a, composer, 6);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 12:
            {
                // Kind 12 passes three CrossAxisAlignment.rememberComposableLambda-wrapped lambdas, each with a fixed key, to TopAppBars.b: one
                // over screenState, one over appContext, and one over screenState with state. It
                // uses the same gate as kind 4.
                TopBarScreenState screenState = (TopBarScreenState) first;
                EditorViewModel appContext = (EditorViewModel) second;
                ComposeMutableState state = (ComposeMutableState) third;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                if (composer.N(changed & 1, (changed & 3) != 2 ? true : off)) {
                    TopAppBars.b(CrossAxisAlignment.rememberComposableLambda(-645793667, new TopBarTitleContent(screenState, (byte) 3), composer), null,
                            CrossAxisAlignment.rememberComposableLambda(-2014254277, new TopBarNavigationIconContent(appContext, (byte) 5), composer),
                            CrossAxisAlignment.rememberComposableLambda(-2073497614, new TopBarActionsContent(screenState, state, (byte) 1), composer), 0.0F, null, null, null, composer, 3462, 498);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 14:
            {
                // Kind 14 is not a composer case. p1 is a position as a Float, and p2 is only
                // checked for null.
                ScrolledDistanceHolder accumulator = (ScrolledDistanceHolder) first;
                ScrollingLogic scrollLogic = (ScrollingLogic) second;
                ScrollingLogicScope scrollScope = (ScrollingLogicScope) third;
                float position = (Float) p1;
                ((Float) p2).getClass();
                // Scrolls by the distance moved since the last call and records what was consumed
                long delta = scrollLogic.i(scrollLogic.e(position - accumulator.e));
                ScrollingLogic target = scrollScope.a;
                float consumed = scrollLogic.e(scrollLogic.h(target.d(target.k, delta, 1)));
                // Only the consumed amount is added. Whatever of position - accumulator.e is not
                // consumed stays in the difference and is asked for again next call. For example,
                // with accumulator.e at 10 and position 25, consuming 5 leaves it at 15, so a
                // repeat call at 25 asks for 10.
                accumulator.e += consumed;
                return unit;
            }
            case 16:
            {
                PictureLoader pictureLoader = (PictureLoader) first;
                ModifierChain baseModifier = (ModifierChain) second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                OptionsScreen.pictureContent(pictureLoader, baseModifier, content, composer, MaterializeAndIconButton.updateChangedFlags(1));
                return unit;
            }
            case 17:
            {
                // Kind 17 tags the starting modifier with "Container" and adds a ModifierExtras.graphicsLayer element
                // built from a c over a reference to state's value and the gestures object. The
                // result is used as a box modifier, and ComposeAndDataClassHelpers.contentThenEndGroup fills the box with content.
                ComposeMutableState state = (ComposeMutableState) third;
                LocalGestures gestures = (LocalGestures) first;
                ComposableLambdaImpl content = (ComposableLambdaImpl) second;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    ModifierChain taggedModifier = PaddingAndTagModifiers.testTag(modifier, "Container");
                    // PropertyGetterReference is given state, ComposeMutableState.class, the property name and the getter's JVM
                    // descriptor. c therefore gets a reference to the getter rather than the value
                    // state holds now.
                    PropertyGetterReference valueReference = new PropertyGetterReference(state, ComposeMutableState.class, "value", "getValue()Ljava/lang/Object;", 0);
                    ModifierChain containerModifier = ModifierExtras.graphicsLayer(taggedModifier, new FrameSliderOrGestureSetter(valueReference, gestures, (byte) 20));
                    NodeMeasurePolicy boxPolicy = BoxMeasurePolicies.measurePolicy(NodeSettersAndAlignments.TOP_START, true);
                    int keyHash = Long.hashCode(composer.T);
                    PersistentCompositionLocalMap locals = composer.l();
                    ModifierChain boxModifier = MaterializeAndIconButton.materialize(composer, containerModifier);
                    ComposeUiNodeType.c.getClass();
                    composer.Y();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MEASURE_POLICY, composer, boxPolicy);
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_COMPOSITION_LOCALS, composer, locals);
                    Integer keyHashBoxed = keyHash;
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_KEY_HASH, composer, keyHashBoxed);
                    OpenNodeUpdater.updateKeyHash(composer);
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MODIFIER, composer, boxModifier);
                    ComposeAndDataClassHelpers.contentThenEndGroup(0, content, composer, true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default:
            {
                // Any other kind lands here. Two NavEntryShownEffect objects over owner, tagged 0 and 1, are each
                // rebuilt when composer.h(owner) reports a change and passed to BuildersAndHomeScreen.launchedEffect with owner.e
                // as key. host.a then receives the same key and content.
                NavEntryOwner owner = (NavEntryOwner) first;
                NavEntryStateHolder host = (NavEntryStateHolder) second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    NavEntryKey key = owner.e;
                    boolean ownerChanged = composer.h(owner);
                    Object firstEffect = composer.K();
                    if (ownerChanged || firstEffect == empty) {
                        firstEffect = new NavEntryShownEffect(owner, null, (byte) 0);
                        composer.e0(firstEffect);
                    }
                    BuildersAndHomeScreen.launchedEffect((Function2Adapter) firstEffect, composer, key);
                    boolean ownerChangedAgain = composer.h(owner);
                    Object secondEffect = composer.K();
                    if (ownerChangedAgain || secondEffect == empty) {
                        secondEffect = new NavEntryShownEffect(owner, null, (byte) 1);
                        composer.e0(secondEffect);
                    }
                    BuildersAndHomeScreen.launchedEffect((Function2Adapter) secondEffect, composer, key);
                    host.a(key, content, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }

    /**
     * Parameters arrive as first, third, second, kind. The second parameter goes into the third
     * slot and must be a ComposeMutableState.
     */
    public ReportSettingsContent(Object first, ComposeMutableState third, Object second, byte kind)
    {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * The Function0Adapter argument goes to the second slot, which suits kinds whose cases read second as Function0Adapter:
     * 0, 10 and 15.
     */
    public ReportSettingsContent(Object first, Object third, Function0Adapter second, int flags, byte kind)
    {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public ReportSettingsContent(Object first, Object second, Object third, byte kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 17. The arguments are spread over the slots so that case 17's casts succeed:
     * third as ComposeMutableState, first as LocalGestures and second as ComposableLambdaImpl.
     */
    public ReportSettingsContent(ComposeMutableState videoController, PdfDocumentBuilder builder, LocalGestures floatComposable, ComposableLambdaImpl navController)
    {
        this.kind = 17;
        this.third = videoController;
        this.first = floatComposable;
        this.second = navController;
    }

    public ReportSettingsContent(Object first, Object second, Object third, int flags, byte kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
