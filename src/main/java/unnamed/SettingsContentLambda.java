/*
 * Picks one of four composable bodies by kind and runs it when invoked with a Composer and an
 * Integer of changed flags. Each constructor fixes kind and spreads its captured values over first
 * to fourth, whose types depend on kind, and invoke casts them back in the same layout. Kind 0
 * emits a box-layout node holding content and then an overlay. Kind 1 forwards to
 * ByteUtils.composeContent and kind 2 to ScreenContent.render, while kind 3 builds a scrolling
 * column of output settings. Remembered values and groups must keep the same order on every pass,
 * since the composer matches them by position.
 */
package unnamed;

import kotlin.Unit;

/**
 * All fields are final, so one instance can be invoked again on every recomposition with the same
 * captured values.
 */
public final class SettingsContentLambda implements SuspendFunction2 {
    // Selects which of the four composable bodies this instance runs.
    public final byte kind;
    /**
     * Holds the MutableValue state for kind 0, ContentState for kind 1, ScreenActions for kind 2
     * and the MutableValue of save settings for kind 3.
     */
    public final Object second;
    /**
     * Holds the Modifier for kinds 0 and 1, the ScreenState for kind 2 and the PdfDocumentBuilder
     * for kind 3.
     */
    public final Object first;
    /**
     * Holds the content lambda for kinds 0 and 2, ContentStyle for kind 1 and PdfOptions for kind
     * 3.
     */
    public final Object third;
    /**
     * Holds the OverlayContent for kind 0, ContentActions for kind 1, ScreenStyle for kind 2 and
     * EditorViewModel for kind 3.
     */
    public final Object fourth;

    /**
     * Builds the kind 2 instance, with style stored in fourth and content in third to match the
     * casts in case 2.
     */
    public SettingsContentLambda(ScreenState screenState, ScreenActions actions, ScreenStyle style, ComposableLambda content, int flags) {
        this.kind = 2;
        this.first = screenState;
        this.second = actions;
        this.fourth = style;
        this.third = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each case's casts must mirror the assignments of the constructor that set that kind, or
        // a ClassCastException follows.
        switch (this.kind) {
            case 0: {
                final Modifier modifier = (Modifier)this.first;
                final MutableValue state = (MutableValue)this.second;
                final ComposableLambda content = (ComposableLambda)this.third;
                final OverlayContent overlay = (OverlayContent)this.fourth;
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o2;
                // The low bits of the changed flags decide whether the body must run. When
                // shouldExecute returns false, skipToGroupEnd keeps the output composed on an
                // earlier pass.
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // Slots.EMPTY marks a slot being filled for the first time, so the listener is
                    // built once. It captures only state and is never replaced after that.
                    Object k = composer.rememberedValue();
                    if (k == Slots.EMPTY) {
                        k = new StateCallback(state, (byte)2);
                        composer.updateRememberedValue(k);
                    }
                    final Modifier m = Modifiers.withListener(modifier, (FlowCollector)k);
                    // The box measure policy uses top-start alignment.
                    final MeasurePolicy c = BoxLayout.measurePolicy(ThemeSentinel.TOP_START_ALIGNMENT, true);
                    final int keyHash = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalMap l = composer.currentLocalMap();
                    final Modifier materialized = ByteUtils.materializeModifier(composer, m);
                    ComposeUiNode.Companion.getClass();
                    // Starts a reusable layout node. On first composition (inserting) a new
                    // LayoutNode is created, and otherwise the existing one is reused. The updates
                    // below then apply the measure policy, local map, key hash and materialized
                    // modifier to it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.CONSTRUCTOR);
                    }
                    else {
                        composer.useNode();
                    }
                    UiUtils.update(ThemeSentinel.SET_MEASURE_POLICY, composer, c);
                    UiUtils.update(ThemeSentinel.SET_COMPOSITION_LOCALS, composer, l);
                    UiUtils.update(ThemeSentinel.SET_KEY_HASH, composer, keyHash);
                    UiUtils.finishUpdate(composer);
                    UiUtils.update(ThemeSentinel.SET_MODIFIER, composer, materialized);
                    // Content is emitted before the overlay, so the overlay is the later child of
                    // this node.
                    content.invoke(composer, 0);
                    // This second remembered slot, always read after the first, holds the
                    // StateSupplier that is handed to the overlay.
                    Object k2 = composer.rememberedValue();
                    if (k2 == Slots.EMPTY) {
                        k2 = new StateSupplier(state, (byte)5);
                        composer.updateRememberedValue(k2);
                    }
                    overlay.render((Supplier)k2, composer, 6);
                    // Closes the node opened by startReusableNode. Leaving it out would unbalance
                    // the composer's groups.
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final ContentState contentState = (ContentState)this.second;
                final Modifier modifier = (Modifier)this.first;
                final ContentStyle contentStyle = (ContentStyle)this.third;
                final ContentActions contentActions = (ContentActions)this.fourth;
                final Composer composer2 = (Composer)o;
                // Kind 1 does not read o2. It passes updateChangedFlags(1) along with the captured
                // values.
                ByteUtils.composeContent(contentState, modifier, contentStyle, contentActions, composer2, ByteUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                final ScreenState screenState = (ScreenState)this.first;
                final ScreenActions actions = (ScreenActions)this.second;
                final ScreenStyle style = (ScreenStyle)this.fourth;
                final ComposableLambda content2 = (ComposableLambda)this.third;
                final Composer composer4 = (Composer)o;
                // Kind 2 also ignores o2 and passes fixed flags through updateChangedFlags.
                ScreenContent.render(screenState, actions, style, content2, composer4, ByteUtils.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            default: {
                final PdfDocumentBuilder pdfDocumentBuilder = (PdfDocumentBuilder)this.first;
                final PdfOptions pdfOptions = (PdfOptions)this.third;
                final EditorViewModel editorViewModel = (EditorViewModel)this.fourth;
                final State saveSettings = (MutableValue)this.second;
                final Composer composer6 = (Composer)o;
                final int intValue4 = (Integer)o2;
                Unit result = Unit.INSTANCE;
                // Same skip rule as kind 0.
                if (composer6.shouldExecute(intValue4 & 0x1, (intValue4 & 0x3) != 0x2)) {
                    // The column scrolls vertically with a remembered scroll state, so the scroll
                    // position survives recomposition.
                    final Modifier scrollModifier = ScrollModifiers.verticalScroll(EmptyModifier.INSTANCE, ScrollModifiers.rememberScrollState(composer6), true);
                    // Children are spaced 8.0f apart and use ThemeSentinel.START_ALIGNMENT.
                    final ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(8.0f, new IllegalStateErrors((byte)1)), ThemeSentinel.START_ALIGNMENT, composer6, 6);
                    final int keyHash2 = Long.hashCode(composer6.compoundKeyHash);
                    final CompositionLocalMap l2 = composer6.currentLocalMap();
                    final Modifier materialized2 = ByteUtils.materializeModifier(composer6, scrollModifier);
                    ComposeUiNode.Companion.getClass();
                    // Emits the column node in the same way as kind 0.
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(LayoutNode.CONSTRUCTOR);
                    }
                    else {
                        composer6.useNode();
                    }
                    UiUtils.update(ThemeSentinel.SET_MEASURE_POLICY, composer6, columnPolicy);
                    UiUtils.update(ThemeSentinel.SET_COMPOSITION_LOCALS, composer6, l2);
                    UiUtils.update(ThemeSentinel.SET_KEY_HASH, composer6, keyHash2);
                    UiUtils.finishUpdate(composer6);
                    UiUtils.update(ThemeSentinel.SET_MODIFIER, composer6, materialized2);
                    // This labelled block lets an ordinal with no matching case leave the settings
                    // body early through break body.
                    body: {
                        // PDF output shows page settings; other outputs show picture width and spacing.
                        if (pdfDocumentBuilder.getOutputType() == PdfOutputType.Pdf) {
                            // Each output-type branch opens a replace group with its own key and
                            // closes it with end(false). Switching output type then replaces that
                            // branch's slots instead of misreading them.
                            composer6.startReplaceGroup(-886905000);
                            Texts.text("Page size", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, RadixChecks.typography(composer6).labelStyle, composer6, 6, 0, 131070);
                            final PageSize pageSize = pdfOptions.pageSize;
                            // Label formatters are remembered once with no key, because they
                            // capture nothing from this lambda.
                            Object k5 = composer6.rememberedValue();
                            if (k5 == Slots.EMPTY) {
                                k5 = new OptionLabels((byte)6);
                                composer6.updateRememberedValue(k5);
                            }
                            final FlowCollector pageSizeLabel = (FlowCollector)k5;
                            // The setter captures editorViewModel, so it is rebuilt when
                            // composer.changed reports a different view model and reused
                            // otherwise.
                            final boolean h2 = composer6.changed(editorViewModel);
                            Object k6 = composer6.rememberedValue();
                            if (h2 || k6 == Slots.EMPTY) {
                                // PdfOptionSetter kind 1 is wired to page size. Kinds 0, 2 and 3
                                // are wired below to quality, orientation and margins.
                                k6 = new PdfOptionSetter(editorViewModel, (byte)1);
                                composer6.updateRememberedValue(k6);
                            }
                            final FlowCollector pageSizeSetter = (FlowCollector)k6;
                            // choice receives every PageSize entry, the current value, the label
                            // formatter and the setter.
                            OptionControls.choice(PageSize.ENTRIES, pageSize, pageSizeLabel, pageSizeSetter, null, composer6, 384, 16);
                            // The hint follows the ordinal. For example, ordinal 1 shows the A4
                            // 210 × 297 mm text. Any ordinal above 3 goes to
                            // Unreachable.throwNoWhenBranch.
                            final int pageSizeOrdinal = pageSize.ordinal();
                            final String s;
                            if (pageSizeOrdinal == 0) {
                                s = "All pages equally wide (as wide as A4); each page as high as its picture. No white bands.";
                            }
                            else if (pageSizeOrdinal == 1) {
                                s = "A4 pages (210 \u00d7 297 mm); each picture made as large as fits.";
                            }
                            else if (pageSizeOrdinal == 2) {
                                s = "Letter pages (8.5 \u00d7 11 in); each picture made as large as fits.";
                            }
                            else if (pageSizeOrdinal == 3) {
                                s = "Every page exactly as large as its picture (pages can differ in width).";
                            }
                            else {
                                Unreachable.throwNoWhenBranch();
                                break body;
                            }
                            OptionControls.hint(s, null, composer6, 0, 2);
                            // Orientation is offered only for A4 and Letter. Other sizes still
                            // open and close an empty group with a separate key, which keeps slot
                            // positions stable.
                            if (pageSize != PageSize.A4 && pageSize != PageSize.Letter) {
                                composer6.startReplaceGroup(-886303879);
                                composer6.end(false);
                            }
                            else {
                                composer6.startReplaceGroup(-886557583);
                                Texts.text("Orientation", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, RadixChecks.typography(composer6).labelStyle, composer6, 6, 0, 131070);
                                final PageOrientation orientation = pdfOptions.orientation;
                                Object k7 = composer6.rememberedValue();
                                if (k7 == Slots.EMPTY) {
                                    k7 = new OptionLabels((byte)8);
                                    composer6.updateRememberedValue(k7);
                                }
                                final FlowCollector orientationLabel = (FlowCollector)k7;
                                final boolean h3 = composer6.changed(editorViewModel);
                                Object k8 = composer6.rememberedValue();
                                if (h3 || k8 == Slots.EMPTY) {
                                    k8 = new PdfOptionSetter(editorViewModel, (byte)2);
                                    composer6.updateRememberedValue(k8);
                                }
                                final FlowCollector orientationSetter = (FlowCollector)k8;
                                OptionControls.choice(PageOrientation.ENTRIES, orientation, orientationLabel, orientationSetter, null, composer6, 384, 16);
                                composer6.end(false);
                            }
                            // Margins are shown for every PDF page size.
                            Texts.text("Margins", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, RadixChecks.typography(composer6).labelStyle, composer6, 6, 0, 131070);
                            final Margin margins = pdfOptions.margin;
                            Object k9 = composer6.rememberedValue();
                            if (k9 == Slots.EMPTY) {
                                k9 = new OptionLabels((byte)9);
                                composer6.updateRememberedValue(k9);
                            }
                            final FlowCollector marginsLabel = (FlowCollector)k9;
                            final boolean h4 = composer6.changed(editorViewModel);
                            Object k10 = composer6.rememberedValue();
                            if (h4 || k10 == Slots.EMPTY) {
                                k10 = new PdfOptionSetter(editorViewModel, (byte)3);
                                composer6.updateRememberedValue(k10);
                            }
                            final FlowCollector marginsSetter = (FlowCollector)k10;
                            OptionControls.choice(Margin.ENTRIES, margins, marginsLabel, marginsSetter, null, composer6, 384, 16);
                            // Closes the PDF branch group.
                            composer6.end(false);
                        }
                        else {
                            composer6.startReplaceGroup(-886052500);
                            Texts.text("Width of the picture", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, RadixChecks.typography(composer6).labelStyle, composer6, 6, 0, 131070);
                            // Non-PDF output reads width mode and spacing from the builder's state
                            // holders, not from pdfOptions.
                            final PictureWidthMode widthMode = (PictureWidthMode)pdfDocumentBuilder.sizeMode.getValue();
                            Object k11 = composer6.rememberedValue();
                            if (k11 == Slots.EMPTY) {
                                k11 = new OptionLabels((byte)10);
                                composer6.updateRememberedValue(k11);
                            }
                            final FlowCollector widthLabel = (FlowCollector)k11;
                            // These setters key on pdfDocumentBuilder instead of the view model,
                            // so they are rebuilt when the builder instance changes.
                            final boolean h5 = composer6.changed(pdfDocumentBuilder);
                            Object k12 = composer6.rememberedValue();
                            if (h5 || k12 == Slots.EMPTY) {
                                // BuilderOptionSetter kind 0 is wired to width, and kind 1 below
                                // to spacing.
                                k12 = new BuilderOptionSetter(pdfDocumentBuilder, (byte)0);
                                composer6.updateRememberedValue(k12);
                            }
                            final FlowCollector widthSetter = (FlowCollector)k12;
                            OptionControls.choice(PictureWidthMode.ENTRIES, widthMode, widthLabel, widthSetter, null, composer6, 384, 16);
                            OptionControls.hint("All pictures are made equally wide: as wide as the narrowest (sharp, smaller file) or the widest picture.", null, composer6, 6, 2);
                            Texts.text("White space around the pictures", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, RadixChecks.typography(composer6).labelStyle, composer6, 6, 0, 131070);
                            final Margin spacing = (Margin)pdfDocumentBuilder.compressionLevel.getValue();
                            Object k13 = composer6.rememberedValue();
                            if (k13 == Slots.EMPTY) {
                                k13 = new OptionLabels((byte)11);
                                composer6.updateRememberedValue(k13);
                            }
                            final FlowCollector spacingLabel = (FlowCollector)k13;
                            final boolean h6 = composer6.changed(pdfDocumentBuilder);
                            Object k14 = composer6.rememberedValue();
                            if (h6 || k14 == Slots.EMPTY) {
                                k14 = new BuilderOptionSetter(pdfDocumentBuilder, (byte)1);
                                composer6.updateRememberedValue(k14);
                            }
                            final FlowCollector spacingSetter = (FlowCollector)k14;
                            OptionControls.choice(Margin.ENTRIES, spacing, spacingLabel, spacingSetter, null, composer6, 384, 16);
                            composer6.end(false);
                        }
                        // Quality is shown for every output type, after the branch group has
                        // closed.
                        Texts.text("Picture quality", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, RadixChecks.typography(composer6).labelStyle, composer6, 6, 0, 131070);
                        final Quality quality = pdfOptions.quality;
                        Object k15 = composer6.rememberedValue();
                        if (k15 == Slots.EMPTY) {
                            k15 = new OptionLabels((byte)7);
                            composer6.updateRememberedValue(k15);
                        }
                        final FlowCollector qualityLabel = (FlowCollector)k15;
                        final boolean h7 = composer6.changed(editorViewModel);
                        Object k16 = composer6.rememberedValue();
                        if (h7 || k16 == Slots.EMPTY) {
                            k16 = new PdfOptionSetter(editorViewModel, (byte)0);
                            composer6.updateRememberedValue(k16);
                        }
                        final FlowCollector qualitySetter = (FlowCollector)k16;
                        OptionControls.choice(Quality.ENTRIES, quality, qualityLabel, qualitySetter, null, composer6, 384, 16);
                        // The hint is picked by the quality ordinal. For example, ordinal 2 gives
                        // the 3200-pixel, JPEG 90 % text and ordinal 0 the 1400-pixel one.
                        final Quality currentQuality = pdfOptions.quality;
                        final int qualityOrdinal = currentQuality.ordinal();
                        final String s5;
                        if (qualityOrdinal == 0) {
                            s5 = "Up to 1400 pixels per side, JPEG 70 %: small files, for e-mail and messages.";
                        }
                        else if (qualityOrdinal == 1) {
                            s5 = "Up to 2200 pixels per side, JPEG 82 %: sharp on screen and on paper.";
                        }
                        else if (qualityOrdinal == 2) {
                            s5 = "Up to 3200 pixels per side, JPEG 90 %.";
                        }
                        else if (qualityOrdinal == 3) {
                            s5 = "Pictures keep their full size (up to 16 megapixels), JPEG 92 %: large files.";
                        }
                        else {
                            Unreachable.throwNoWhenBranch();
                            break body;
                        }
                        OptionControls.hint(s5, null, composer6, 0, 2);
                        // Only LongPicture output adds a hint naming the save format taken from
                        // saveSettings. Other types open an empty group with a different key, and
                        // the single end(false) below closes whichever group was opened.
                        if (pdfDocumentBuilder.getOutputType() == PdfOutputType.Picture) {
                            composer6.startReplaceGroup(802727734);
                            final ImageFormat format = ((Settings)saveSettings.getValue()).format;
                            OptionControls.hint(Formatter.concat("Saved as ", format.displayName, " (Settings \u2192 Saving pictures)."), null, composer6, 0, 2);
                        }
                        else {
                            composer6.startReplaceGroup(-885200775);
                        }
                        composer6.end(false);
                        // Closes the column node begun by startReusableNode before returning Unit.
                        composer6.end(true);
                        return result;
                    }
                    result = null;
                }
                else {
                    composer6.skipToGroupEnd();
                }
                return result;
            }
        }
    }

    /**
     * Kind 1 stores contentState in second and modifier in first, and case 1 reads them back the
     * same way.
     */
    public SettingsContentLambda(ContentState contentState, Modifier modifier, ContentStyle contentStyle, ContentActions contentActions, int flags) {
        this.kind = 1;
        this.second = contentState;
        this.first = modifier;
        this.third = contentStyle;
        this.fourth = contentActions;
    }

    /**
     * Builds the kind 3 settings body. saveSettings is read only when the output type is
     * LongPicture.
     */
    public SettingsContentLambda(PdfDocumentBuilder pdfDocumentBuilder, PdfOptions pdfOptions, EditorViewModel editorViewModel, MutableValue saveSettings) {
        this.kind = 3;
        this.first = pdfDocumentBuilder;
        this.third = pdfOptions;
        this.fourth = editorViewModel;
        this.second = saveSettings;
    }

    /**
     * Builds the kind 0 instance, a box holding content followed by overlay.
     */
    public SettingsContentLambda(Modifier modifier, MutableValue state, ComposableLambda content, OverlayContent overlay) {
        this.kind = 0;
        this.first = modifier;
        this.second = state;
        this.third = content;
        this.fourth = overlay;
    }
}
