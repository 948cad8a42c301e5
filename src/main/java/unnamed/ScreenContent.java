/*
 * Draws one of two screens from a single f(value, value2, value3) entry point, picked by the kind
 * byte that the constructor sets. Kind 0 builds an editor for a PageController: the picture, a row
 * of EditorTab choices and the controls of the chosen tab. Kind 1 builds a frame and page browser
 * for a Counter and an AnimatedSource. Both paths cast value to PaddingValues, value2 to ComposerImpl and value3 to
 * Integer, test bits of value3, and then either call composer.Q() or build the layout. Each
 * callback object is read back with K() and rebuilt only when its inputs report a change. Every
 * V(...) is closed by a p(false), and every Y() is closed by a later p(true).
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

/**
 * The fields are shared by both kinds but hold different types. model is a PageController or a
 * Counter, and contentState is either a ComposeMutableState that holds the selected EditorTab or the
 * AnimatedSource. f casts them back by kind, so the constructor used and the kind value must
 * agree.
 */
public final class ScreenContent implements Function3Adapter {
    /**
     * The editor constructor sets 0 and the browser constructor sets 1; f handles any value other
     * than 0 the same way as 1.
     */
    public final byte kind;
    public final Object model;
    /**
     * Passed unchanged into the PictureTapToggle callback given to PictureViewAndModifiers.pictureView, with tag 0 for kind 0 and tag 12 for
     * kind 1.
     */
    public final ComposeMutableState stateHolder;
    /**
     * For kind 0, f reads this as an EditorTab and also hands it to StateHolderSetter as the tab setter. For kind
     * 1 it is the AnimatedSource, which f checks against null before building the layout.
     */
    public final Object contentState;

    /**
     * The last two parameters come in the opposite order from the kind 1 constructor: stateHolder
     * second and contentState third, against contentState second and stateHolder third there.
     */
    public ScreenContent(PageController model, ComposeMutableState stateHolder, ComposeMutableState contentState) {
        this.kind = 0;
        this.model = model;
        this.stateHolder = stateHolder;
        this.contentState = contentState;
    }

    public ScreenContent(Counter model, AnimatedSource contentState, ComposeMutableState stateHolder) {
        this.kind = 1;
        this.model = model;
        this.contentState = contentState;
        this.stateHolder = stateHolder;
    }

    /**
     * Returns Unit.INSTANCE after drawing or after composer.Q(). It returns null only from the NoWhenBranchThrower.throwNoWhenBranch()
     * fallbacks, reached on an unknown tab ordinal or an unknown source kind.
     */
    @Override
    public final Object f(Object value, Object value2, Object value3) {
        // These three are read once and reused by every block. nodeFactory goes to k(...) whenever
        // S is set, K() results are compared against defaultSpec, and several PaddingAndTagModifiers chains start
        // from modifier.
        LayoutNodeFactory nodeFactory = PlacementLayoutNode.CONSTRUCTOR;
        ComposerSlotMarker defaultSpec = ComposerEmptyMarker.EMPTY;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (this.kind) {
            case 0: {
                PageController controller = (PageController) this.model;
                androidx.compose.runtime.MutableState<Boolean> loading = controller.getLoading();
                ComposeMutableState contentStateHolder = (ComposeMutableState) this.contentState;
                PaddingValues imageItem = (PaddingValues) value;
                ComposerImpl composer = (ComposerImpl) value2;
                int intValue = (Integer) value3;
                // Throws NullPointerException when value is null, before any composer call is
                // made.
                imageItem.getClass();
                // When bits 1 and 2 (mask 6) are both clear, one of them is set from
                // composer.f(imageItem): 4 when f returns true, 2 otherwise. So 0 becomes 2 or 4,
                // while 6 stays 6.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(imageItem) ? 4 : 2;
                }
                // The content is built only when N returns true for bit 0 and the test (intValue &
                // 19) != 18. With intValue 2 the test is 2 != 18, which is true; 18 gives false.
                // Otherwise the else branch calls composer.Q() and nothing is drawn.
                if (composer.N(intValue & 1, (intValue & 19) != 18)) {
                    // A non-null error string takes priority: only the error message is drawn,
                    // with no picture, tabs or controls.
                    String value1 = controller.getError().getValue() == null ? null : String.valueOf(controller.getError().getValue().getMessage());
                    PreviewImage x;
                    // While loading is true the picture comes from selection, otherwise from
                    // result. The same flag is read again below to decide whether the "Original"
                    // badge is drawn.
                    if (loading.getValue().booleanValue()) {
                        x = controller.getSelection().getValue();
                    } else {
                        x = controller.getResult().getValue();
                    }
                    if (value1 != null) {
                        composer.V(-1264777648);
                        Widgets.errorMessage(value1, PaddingAndTagModifiers.padding(modifier, imageItem), composer, 0);
                        composer.p(false);
                    } else {
                        // The content branch. Its V is matched by the last p(false), after the tab
                        // switch.
                        composer.V(1067585197);
                        ModifierChain outerModifier = PaddingAndTagModifiers.padding(SizeModifierFactory.FILL_MAX_SIZE, imageItem);
                        ColumnArrangement arrangement = ButtonsAndArrangements.COLUMN_TOP;
                        AlignmentHorizontal alignment = NodeSettersAndAlignments.START;
                        ColumnMeasureSpec columnPolicy = ColumnMeasurePolicies.measurePolicy(arrangement, alignment, composer, 0);
                        // Each layout block follows this sequence: hash composer.T, read l(),
                        // build a modifier with MaterializeAndIconButton.materialize, call Y(), then k(nodeFactory) if S is set or
                        // h0() otherwise. After that it passes the policy, locals, hash and
                        // modifier through the NodeSettersAndAlignments.SET_MEASURE_POLICY, NodeSettersAndAlignments.SET_COMPOSITION_LOCALS, NodeSettersAndAlignments.SET_KEY_HASH and NodeSettersAndAlignments.SET_MODIFIER setters. Later blocks
                        // pass the hash, setKey and composer to ComposeAndDataClassHelpers.setKeyHash in place of the OpenNodeUpdater.set and
                        // OpenNodeUpdater.updateKeyHash pair used here, so copy that later form when adding a block.
                        int hashCode = Long.hashCode(composer.T);
                        PersistentCompositionLocalMap locals = composer.l();
                        ModifierChain materialized = MaterializeAndIconButton.materialize(composer, outerModifier);
                        ComposeUiNodeType.c.getClass();
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        NodeValueSetter setPolicy = NodeSettersAndAlignments.SET_MEASURE_POLICY;
                        OpenNodeUpdater.set(setPolicy, composer, columnPolicy);
                        NodeValueSetter setLocals = NodeSettersAndAlignments.SET_COMPOSITION_LOCALS;
                        OpenNodeUpdater.set(setLocals, composer, locals);
                        Integer integer = hashCode;
                        NodeValueSetter setKey = NodeSettersAndAlignments.SET_KEY_HASH;
                        OpenNodeUpdater.set(setKey, composer, integer);
                        OpenNodeUpdater.updateKeyHash(composer);
                        ModifierNodeSetter setModifier = NodeSettersAndAlignments.SET_MODIFIER;
                        OpenNodeUpdater.set(setModifier, composer, materialized);
                        ModifierChain base = SizeModifierFactory.FILL_MAX_WIDTH;
                        // The picture box starts from SizeModifierFactory.FILL_MAX_WIDTH with LayoutWeightElement(1.0F, true), then PaddingAndTagModifiers.padding with
                        // 12.0F. Its Y() is matched by the p(true) just before the hint.
                        ModifierChain boxModifier = PaddingAndTagModifiers.padding(base.c(new LayoutWeightElement(1.0F, true)), 12.0F);
                        NodeMeasurePolicy boxPolicy = BoxMeasurePolicies.measurePolicy(NodeSettersAndAlignments.CENTER, false);
                        int hashCode2 = Long.hashCode(composer.T);
                        PersistentCompositionLocalMap locals2 = composer.l();
                        ModifierChain materialized2 = MaterializeAndIconButton.materialize(composer, boxModifier);
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        OpenNodeUpdater.set(setPolicy, composer, boxPolicy);
                        OpenNodeUpdater.set(setLocals, composer, locals2);
                        ComposeAndDataClassHelpers.setKeyHash(hashCode2, composer, setKey, composer);
                        OpenNodeUpdater.set(setModifier, composer, materialized2);
                        // x is null until selection or result holds a DecodedImage; until then
                        // progressMessage is drawn in its place.
                        if (x == null) {
                            composer.V(-290717719);
                            Widgets.progressMessage("Loading the picture…", null, composer, 6, 2);
                            composer.p(false);
                        } else {
                            composer.V(-290631043);
                            // TuneValueSetter tag 9 is rebuilt when h reports a change for controller or when
                            // K() returns defaultSpec; otherwise the earlier object is reused.
                            // Every TuneValueSetter, FrameSliderOrGestureSetter, PreviousFrameAction, NextFrameAction, PlayPauseToggle and PageResolutionSetter callback below follows the same
                            // rule, each with its own inputs checked.
                            boolean changed = composer.h(controller);
                            Object it = composer.K();
                            if (changed || it == defaultSpec) {
                                it = new TuneValueSetter(controller, (byte) 9);
                                composer.e0(it);
                            }
                            Function1Adapter pictureAction = (Function1Adapter) it;
                            // Unlike the TuneValueSetter callbacks, this PictureTapToggle is rebuilt only when K() returns
                            // defaultSpec. stateHolder is not checked, so a change to stateHolder
                            // alone does not replace it.
                            Object it3 = composer.K();
                            if (it3 == defaultSpec) {
                                it3 = new PictureTapToggle(this.stateHolder, (byte) 0);
                                composer.e0(it3);
                            }
                            PictureViewAndModifiers.pictureView(x, null, null, null, pictureAction, (Function0Adapter) it3, false, false, composer, 199680, 198);
                            composer.p(false);
                        }
                        // The "Original" badge is drawn only while loading is true, which is also
                        // when the picture comes from selection. The else branch still makes its
                        // own empty V/p pair.
                        if (loading.getValue()) {
                            composer.V(-290198624);
                            long badgeColor = PackedColor.WHITE;
                            NamedTextStyle overline = ((TypographyHolder) composer.j(ThemeCompositionLocal.LOCAL)).b.m;
                            MaterialText.text("Original",
                                    PaddingAndTagModifiers.padding(PictureViewAndModifiers.background(ClipModifiers.clip(ModifierExtras.align(NodeSettersAndAlignments.TOP_START), RoundedCornerShapeFactory.roundedCornerShape(4.0F)), PackedColor.withAlpha(0.6F, PackedColor.BLACK), ModifierExtras.RECTANGLE_SHAPE), 8.0F, 4.0F),
                                    badgeColor, 0L, 0L, null, 0L, 0, false, 0, 0, overline, composer, 390, 0, 131064);
                            composer.p(false);
                        } else {
                            composer.V(-289795407);
                            composer.p(false);
                        }
                        // Matches the picture box's Y(). The hint and the tab row come after it,
                        // still inside the outer column.
                        composer.p(true);
                        Widgets.hint("Press and hold the picture to see the original. Pinch or double-tap to zoom.",
                                PaddingAndTagModifiers.padding(modifier, 16.0F, 0.0F, 2), composer, 54, 0);
                        // The tab row. Its Y() is matched by the p(true) right after choiceRow.
                        ModifierChain rowModifier = PaddingAndTagModifiers.padding(ModifierExtras.verticalScroll(modifier, ModifierExtras.rememberScrollState(composer), false), 12.0F, 4.0F);
                        RowMeasurePolicy rowPolicy = RowMeasurePolicyFactory.measurePolicy(ButtonsAndArrangements.ROW_START, NodeSettersAndAlignments.TOP, composer, 0);
                        int hashCode3 = Long.hashCode(composer.T);
                        PersistentCompositionLocalMap locals3 = composer.l();
                        ModifierChain materialized3 = MaterializeAndIconButton.materialize(composer, rowModifier);
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        OpenNodeUpdater.set(setPolicy, composer, rowPolicy);
                        OpenNodeUpdater.set(setLocals, composer, locals3);
                        ComposeAndDataClassHelpers.setKeyHash(hashCode3, composer, setKey, composer);
                        OpenNodeUpdater.set(setModifier, composer, materialized3);
                        // The row offers every EditorTab.entries value and marks the one held in
                        // contentStateHolder. A choice goes through StateHolderSetter, which gets that same
                        // holder, and the switch below reads the holder again to pick the
                        // controls.
                        EditorTab selectedTab = (EditorTab) contentStateHolder.getValue();
                        Object it11 = composer.K();
                        if (it11 == defaultSpec) {
                            // LookOrTabLabel tag 4 supplies the tab labels and StateHolderSetter tag 0 applies a choice. Both
                            // are rebuilt only on defaultSpec, since no h check guards them.
                            it11 = new LookOrTabLabel((byte) 4);
                            composer.e0(it11);
                        }
                        Function1Adapter tabLabel = (Function1Adapter) it11;
                        Object it9 = composer.K();
                        if (it9 == defaultSpec) {
                            it9 = new StateHolderSetter(contentStateHolder, (byte) 0);
                            composer.e0(it9);
                        }
                        Function1Adapter tabSelected = (Function1Adapter) it9;
                        Widgets.choiceRow(EditorTab.entries, selectedTab, tabLabel, tabSelected, null, composer, 3456, 16);
                        composer.p(true);
                        // The controls column. Its policy uses a SpacedAlignedArrangement of 2.0F where the outer
                        // column uses ButtonsAndArrangements.COLUMN_TOP. Its Y() is matched by the first of the two p(true)
                        // calls after the switch.
                        ModifierChain controlsModifier = PaddingAndTagModifiers.padding(ModifierExtras.verticalScroll(base.c(new LayoutWeightElement(1.0F, true)), ModifierExtras.rememberScrollState(composer), true), 16.0F, 0.0F, 2);
                        ColumnMeasureSpec controlsPolicy = ColumnMeasurePolicies.measurePolicy(new SpacedAlignedArrangement(2.0F, new SpacedByAlignment((byte) 1)), alignment, composer, 6);
                        int hashCode4 = Long.hashCode(composer.T);
                        PersistentCompositionLocalMap locals4 = composer.l();
                        ModifierChain materialized4 = MaterializeAndIconButton.materialize(composer, controlsModifier);
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        OpenNodeUpdater.set(setPolicy, composer, controlsPolicy);
                        OpenNodeUpdater.set(setLocals, composer, locals4);
                        ComposeAndDataClassHelpers.setKeyHash(hashCode4, composer, setKey, composer);
                        OpenNodeUpdater.set(setModifier, composer, materialized4);
                        // Read once per pass, so every control in the chosen tab shows values from
                        // the same ImageAdjustments object.
                        PageState adjustments = controller.getState();
                        // Ordinal 0 shows the auto fix switch and five sliders, 1 shows three
                        // sliders, 2 shows sharpness and vignette, and 3 shows the look choice.
                        // Any other ordinal falls to the default.
                        switch (((EditorTab) contentStateHolder.getValue()).ordinal()) {
                            case 0: {
                                composer.V(-385941509);
                                boolean autoFix = adjustments.autoFix;
                                boolean h1 = composer.h(controller);
                                Object it20 = composer.K();
                                if (h1 || it20 == defaultSpec) {
                                    // Tags 3 to 8 bind the switch and the five sliders to
                                    // controller in this order: auto fix, exposure, brightness,
                                    // contrast, highlights, shadows.
                                    it20 = new TuneValueSetter(controller, (byte) 3);
                                    composer.e0(it20);
                                }
                                Widgets.switchRow("Auto fix", autoFix, (Function1Adapter) it20,
                                        "Stretches the darkest and lightest parts to black and white and evens out a color cast.",
                                        false, composer, 3078);
                                int exposure = adjustments.exposure;
                                // Exposure, brightness, contrast, highlights, shadows, saturation,
                                // warmth and tint all get FieldIntStepRange(-100, 100, 1). Only sharpness and
                                // vignette in tab 2 get FieldIntStepRange(0, 100, 1).
                                FieldIntStepRange range = new FieldIntStepRange(-100, 100, 1);
                                boolean h2 = composer.h(controller);
                                Object it22 = composer.K();
                                if (h2 || it22 == defaultSpec) {
                                    it22 = new TuneValueSetter(controller, (byte) 4);
                                    composer.e0(it22);
                                }
                                Widgets.sliderRow("Exposure", exposure, range, (Function1Adapter) it22, 0, null, composer, 6, 48);
                                int brightness = adjustments.brightness;
                                FieldIntStepRange range2 = new FieldIntStepRange(-100, 100, 1);
                                boolean h3 = composer.h(controller);
                                Object it14 = composer.K();
                                if (h3 || it14 == defaultSpec) {
                                    it14 = new TuneValueSetter(controller, (byte) 5);
                                    composer.e0(it14);
                                }
                                Widgets.sliderRow("Brightness", brightness, range2, (Function1Adapter) it14, 0, null, composer, 6, 48);
                                int contrast = adjustments.contrast;
                                FieldIntStepRange range3 = new FieldIntStepRange(-100, 100, 1);
                                boolean h4 = composer.h(controller);
                                Object it16 = composer.K();
                                if (h4 || it16 == defaultSpec) {
                                    it16 = new TuneValueSetter(controller, (byte) 6);
                                    composer.e0(it16);
                                }
                                Widgets.sliderRow("Contrast", contrast, range3, (Function1Adapter) it16, 0, null, composer, 6, 48);
                                int highlights = adjustments.highlights;
                                FieldIntStepRange range4 = new FieldIntStepRange(-100, 100, 1);
                                boolean h5 = composer.h(controller);
                                Object it18 = composer.K();
                                if (h5 || it18 == defaultSpec) {
                                    it18 = new TuneValueSetter(controller, (byte) 7);
                                    composer.e0(it18);
                                }
                                Widgets.sliderRow("Highlights", highlights, range4, (Function1Adapter) it18, 0, null, composer, 6, 48);
                                int shadows = adjustments.shadows;
                                FieldIntStepRange range5 = new FieldIntStepRange(-100, 100, 1);
                                boolean h6 = composer.h(controller);
                                Object it19 = composer.K();
                                if (h6 || it19 == defaultSpec) {
                                    it19 = new TuneValueSetter(controller, (byte) 8);
                                    composer.e0(it19);
                                }
                                Widgets.sliderRow("Shadows", shadows, range5, (Function1Adapter) it19, 0, null, composer, 6, 48);
                                composer.p(false);
                                break;
                            }
                            case 1: {
                                composer.V(-385113220);
                                // Tags 10, 11 and 12 go with saturation, warmth and tint. Tag 9 is
                                // already used by the picture callback above.
                                int saturation = adjustments.saturation;
                                FieldIntStepRange range6 = new FieldIntStepRange(-100, 100, 1);
                                boolean h1 = composer.h(controller);
                                Object it23 = composer.K();
                                if (h1 || it23 == defaultSpec) {
                                    it23 = new TuneValueSetter(controller, (byte) 10);
                                    composer.e0(it23);
                                }
                                Widgets.sliderRow("Saturation", saturation, range6, (Function1Adapter) it23, 0, null, composer, 6, 48);
                                int warmth = adjustments.warmth;
                                FieldIntStepRange range7 = new FieldIntStepRange(-100, 100, 1);
                                boolean h2 = composer.h(controller);
                                Object it25 = composer.K();
                                if (h2 || it25 == defaultSpec) {
                                    it25 = new TuneValueSetter(controller, (byte) 11);
                                    composer.e0(it25);
                                }
                                Widgets.sliderRow("Warmth", warmth, range7, (Function1Adapter) it25, 0, null, composer, 6, 48);
                                int tint = adjustments.tint;
                                FieldIntStepRange range8 = new FieldIntStepRange(-100, 100, 1);
                                boolean h3 = composer.h(controller);
                                Object it27 = composer.K();
                                if (h3 || it27 == defaultSpec) {
                                    it27 = new TuneValueSetter(controller, (byte) 12);
                                    composer.e0(it27);
                                }
                                Widgets.sliderRow("Tint", tint, range8, (Function1Adapter) it27, 0, null, composer, 6, 48);
                                composer.p(false);
                                break;
                            }
                            case 2: {
                                composer.V(-384687311);
                                // Sharpness and vignette use TuneValueSetter tags 0 and 1.
                                int sharpness = adjustments.sharpness;
                                FieldIntStepRange range10 = new FieldIntStepRange(0, 100, 1);
                                boolean h1 = composer.h(controller);
                                Object it29 = composer.K();
                                if (h1 || it29 == defaultSpec) {
                                    it29 = new TuneValueSetter(controller, (byte) 0);
                                    composer.e0(it29);
                                }
                                Widgets.sliderRow("Sharpness", sharpness, range10, (Function1Adapter) it29, 0, null, composer, 6, 48);
                                int vignette = adjustments.vignette;
                                FieldIntStepRange range12 = new FieldIntStepRange(0, 100, 1);
                                boolean h2 = composer.h(controller);
                                Object it31 = composer.K();
                                if (h2 || it31 == defaultSpec) {
                                    it31 = new TuneValueSetter(controller, (byte) 1);
                                    composer.e0(it31);
                                }
                                Widgets.sliderRow("Vignette", vignette, range12, (Function1Adapter) it31, 0, null, composer, 6, 48);
                                composer.p(false);
                                break;
                            }
                            case 3: {
                                composer.V(-384377776);
                                // The look row uses LookOrTabLabel tag 3 for labels, rebuilt only on
                                // defaultSpec, and TuneValueSetter tag 2 for the choice, rebuilt when
                                // controller changes. The hint after it is drawn whenever this tab
                                // is shown.
                                Look look = adjustments.looks;
                                Object it33 = composer.K();
                                if (it33 == defaultSpec) {
                                    it33 = new LookOrTabLabel((byte) 3);
                                    composer.e0(it33);
                                }
                                Function1Adapter lookLabel = (Function1Adapter) it33;
                                boolean h1 = composer.h(controller);
                                Object it35 = composer.K();
                                if (h1 || it35 == defaultSpec) {
                                    it35 = new TuneValueSetter(controller, (byte) 2);
                                    composer.e0(it35);
                                }
                                Function1Adapter lookSelected = (Function1Adapter) it35;
                                Widgets.choiceRow(Look.entries, look, lookLabel, lookSelected, null, composer, 384, 16);
                                Widgets.hint("Looks are applied after the sliders.", null, composer, 6, 2);
                                composer.p(false);
                                break;
                            }
                            // An ordinal outside 0 to 3 makes an empty V/p pair, calls NoWhenBranchThrower.throwNoWhenBranch() and
                            // returns null instead of Unit.INSTANCE.
                            default:
                                composer.V(1234475543);
                                composer.p(false);
                                NoWhenBranchThrower.throwNoWhenBranch();
                                return null;
                        }
                        // The two p(true) calls match the controls column and then the outer
                        // column. The p(false) matches V(1067585197), which opened the content
                        // branch.
                        composer.p(true);
                        composer.p(true);
                        composer.p(false);
                    }
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                Counter counter = (Counter) this.model;
                // Despite its name, this is counter.resolution, the number shown in the
                // saved-pages choice and used in the size hint.
                SnapshotMutableStateImpl loading2 = counter.resolution;
                AnimatedSource source = (AnimatedSource) this.contentState;
                PaddingValues imageItem = (PaddingValues) value;
                ComposerImpl composer2 = (ComposerImpl) value2;
                int intValue2 = (Integer) value3;
                imageItem.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.f(imageItem) ? 4 : 2;
                }
                if (composer2.N(intValue2 & 1, (intValue2 & 19) != 18)) {
                    String value4 = counter.error.getValue();
                    // Checks run in order: an error string first, then a null source, which shows
                    // "Opening…". The layout is built only when both are clear.
                    if (value4 != null) {
                        composer2.V(-1701622685);
                        Widgets.errorMessage(value4, PaddingAndTagModifiers.padding(modifier, imageItem), composer2, 0);
                        composer2.p(false);
                    } else if (source == null) {
                        composer2.V(-1701620371);
                        Widgets.progressMessage("Opening…", PaddingAndTagModifiers.padding(modifier, imageItem), composer2, 6, 0);
                        composer2.p(false);
                    } else {
                        composer2.V(-1701615062);
                        // The outer column is built exactly like the editor's, with the same
                        // setters reused by every later block in this branch.
                        ModifierChain outerModifier = PaddingAndTagModifiers.padding(SizeModifierFactory.FILL_MAX_SIZE, imageItem);
                        ColumnArrangement arrangement = ButtonsAndArrangements.COLUMN_TOP;
                        AlignmentHorizontal alignment = NodeSettersAndAlignments.START;
                        ColumnMeasureSpec columnPolicy = ColumnMeasurePolicies.measurePolicy(arrangement, alignment, composer2, 0);
                        int hashCode5 = Long.hashCode(composer2.T);
                        PersistentCompositionLocalMap locals = composer2.l();
                        ModifierChain materialized = MaterializeAndIconButton.materialize(composer2, outerModifier);
                        ComposeUiNodeType.c.getClass();
                        composer2.Y();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.h0();
                        }
                        NodeValueSetter setPolicy = NodeSettersAndAlignments.SET_MEASURE_POLICY;
                        OpenNodeUpdater.set(setPolicy, composer2, columnPolicy);
                        NodeValueSetter setLocals = NodeSettersAndAlignments.SET_COMPOSITION_LOCALS;
                        OpenNodeUpdater.set(setLocals, composer2, locals);
                        Integer integer = hashCode5;
                        NodeValueSetter setKey = NodeSettersAndAlignments.SET_KEY_HASH;
                        OpenNodeUpdater.set(setKey, composer2, integer);
                        OpenNodeUpdater.updateKeyHash(composer2);
                        ModifierNodeSetter setModifier = NodeSettersAndAlignments.SET_MODIFIER;
                        OpenNodeUpdater.set(setModifier, composer2, materialized);
                        ModifierChain base = SizeModifierFactory.FILL_MAX_WIDTH;
                        ModifierChain boxModifier = PaddingAndTagModifiers.padding(base.c(new LayoutWeightElement(1.0F, true)), 12.0F);
                        NodeMeasurePolicy boxPolicy = BoxMeasurePolicies.measurePolicy(NodeSettersAndAlignments.CENTER, false);
                        int hashCode6 = Long.hashCode(composer2.T);
                        PersistentCompositionLocalMap locals2 = composer2.l();
                        ModifierChain materialized2 = MaterializeAndIconButton.materialize(composer2, boxModifier);
                        composer2.Y();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.h0();
                        }
                        OpenNodeUpdater.set(setPolicy, composer2, boxPolicy);
                        OpenNodeUpdater.set(setLocals, composer2, locals2);
                        ComposeAndDataClassHelpers.setKeyHash(hashCode6, composer2, setKey, composer2);
                        OpenNodeUpdater.set(setModifier, composer2, materialized2);
                        // The box shows counter.picture. While it is null, progressMessage is
                        // drawn even though the source is already open.
                        PreviewImage picture = counter.preview.getValue();
                        if (picture == null) {
                            composer2.V(-1175648843);
                            Widgets.progressMessage("Loading the picture…", null, composer2, 6, 2);
                            composer2.p(false);
                        } else {
                            composer2.V(-1175561423);
                            // width is null while pages are being saved and source.width()
                            // otherwise. It is the fourth PictureViewAndModifiers.pictureView argument, which the editor branch
                            // leaves null.
                            Integer width = counter.isSavingPages() ? null : Integer.valueOf(source.getWidth());
                            Object it13 = composer2.K();
                            if (it13 == defaultSpec) {
                                // PictureTapToggle tag 12 with the same stateHolder is again rebuilt only on
                                // defaultSpec, with no check on stateHolder.
                                it13 = new PictureTapToggle(this.stateHolder, (byte) 12);
                                composer2.e0(it13);
                            }
                            PictureViewAndModifiers.pictureView(picture, null, null, width, null, (Function0Adapter) it13, false, false, composer2, 196608, 214);
                            composer2.p(false);
                        }
                        composer2.p(true);
                        // An info column under the picture, with PaddingAndTagModifiers.padding(base, 16.0F, 4.0F). It
                        // holds the label, the optional slider, the row of three MaterializeAndIconButton.iconButton calls and
                        // the resolution or kind text. Its Y() is matched by the first p(true)
                        // after that text.
                        ModifierChain property4 = PaddingAndTagModifiers.padding(base, 16.0F, 4.0F);
                        ColumnMeasureSpec property6 = ColumnMeasurePolicies.measurePolicy(arrangement, alignment, composer2, 0);
                        int hashCode7 = Long.hashCode(composer2.T);
                        PersistentCompositionLocalMap locals3 = composer2.l();
                        ModifierChain materialized3 = MaterializeAndIconButton.materialize(composer2, property4);
                        composer2.Y();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.h0();
                        }
                        OpenNodeUpdater.set(setPolicy, composer2, property6);
                        OpenNodeUpdater.set(setLocals, composer2, locals3);
                        ComposeAndDataClassHelpers.setKeyHash(hashCode7, composer2, setKey, composer2);
                        OpenNodeUpdater.set(setModifier, composer2, materialized3);
                        // page_index is RangesKt.coerceIn of currentIndex(), 0 and getCount() - 1. Everything
                        // below uses it rather than currentIndex(): the label, the slider
                        // position, the callbacks and which MaterializeAndIconButton.iconButton calls are enabled.
                        int page_index = RangesKt.coerceIn(counter.currentIndex(), 0, source.getCount() - 1);
                        // The label comes from OpenNodeUpdater.framePosition, given the saving flag, page_index, the frame
                        // count and frameLabel of that frame.
                        String formatted5 = OpenNodeUpdater.framePosition(counter.isSavingPages(), page_index, source.getCount(), source.frameLabel(page_index));
                        CompositionLocal typography = ThemeCompositionLocal.LOCAL;
                        MaterialText.text(formatted5, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypographyHolder) composer2.j(typography)).b.m,
                                composer2, 0, 0, 131070);
                        // The slider appears only when there is more than one frame; a single
                        // frame gets an empty V/p pair.
                        if (source.getCount() > 1) {
                            composer2.V(1711406851);
                            // The position is page_index as a float. FrameSliderOrGestureSetter tag 14 takes both counter
                            // and source, so a change reported for either rebuilds it.
                            float f = page_index;
                            boolean h18 = composer2.h(counter);
                            boolean r8 = composer2.h(source);
                            Object it18 = composer2.K();
                            if (h18 || r8 || it18 == defaultSpec) {
                                it18 = new FrameSliderOrGestureSetter(counter, source, (byte) 14);
                                composer2.e0(it18);
                            }
                            Function1Adapter onPageChange = (Function1Adapter) it18;
                            // With 5 frames max is 4.0, so uk is built from 0.0 and 4.0; with 2
                            // frames it is built from 0.0 and 1.0.
                            float max = Math.max(1, source.getCount() - 1);
                            SliderValueRange uk = new SliderValueRange(0.0F, max);
                            MaterialSlider.slider(f, onPageChange, null, false, uk, 0, null, null, composer2, 0, 492);
                            composer2.p(false);
                        } else {
                            composer2.V(1711823925);
                            composer2.p(false);
                        }
                        VerticalAlignment pf3 = NodeSettersAndAlignments.CENTER_VERTICALLY;
                        // The row of MaterializeAndIconButton.iconButton calls, laid out with ButtonsAndArrangements.ICON_ROW and NodeSettersAndAlignments.CENTER_VERTICALLY. It is matched by
                        // the p(true) after the third call.
                        RowMeasurePolicy property7 = RowMeasurePolicyFactory.measurePolicy(ButtonsAndArrangements.ICON_ROW, pf3, composer2, 54);
                        int hashCode8 = Long.hashCode(composer2.T);
                        PersistentCompositionLocalMap locals4 = composer2.l();
                        ModifierChain materialized4 = MaterializeAndIconButton.materialize(composer2, base);
                        composer2.Y();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.h0();
                        }
                        OpenNodeUpdater.set(setPolicy, composer2, property7);
                        OpenNodeUpdater.set(setLocals, composer2, locals4);
                        ComposeAndDataClassHelpers.setKeyHash(hashCode8, composer2, setKey, composer2);
                        OpenNodeUpdater.set(setModifier, composer2, materialized4);
                        boolean h18_ = composer2.h(counter);
                        // PreviousFrameAction captures page_index itself, so it is rebuilt when d reports a new
                        // index as well as when counter changes. The first MaterializeAndIconButton.iconButton call is enabled
                        // only for page_index > 0, so it is off at index 0.
                        boolean r13 = composer2.d(page_index);
                        Object it18_ = composer2.K();
                        if (h18_ || r13 || it18_ == defaultSpec) {
                            it18_ = new PreviousFrameAction(counter, page_index, (byte) 0);
                            composer2.e0(it18_);
                        }
                        MaterializeAndIconButton.iconButton((Function0Adapter) it18_, null, page_index > 0, null, null, PictureViewAndModifiers.PREVIOUS_ICON, composer2, 1572864, 58);
                        // The middle call appears only when pages are not being saved and there is
                        // more than one frame. PlayPauseToggle tag 1 is passed as its first argument, and PlayPauseLabel
                        // tag 0 goes into CrossAxisAlignment.rememberComposableLambda together with -1108568176.
                        if (!counter.isSavingPages() && source.getCount() > 1) {
                            composer2.V(-404087622);
                            boolean h13 = composer2.h(counter);
                            Object it7_2 = composer2.K();
                            if (h13 || it7_2 == defaultSpec) {
                                it7_2 = new PlayPauseToggle(counter, (byte) 1);
                                composer2.e0(it7_2);
                            }
                            MaterializeAndIconButton.iconButton((Function0Adapter) it7_2, null, false, null, null, CrossAxisAlignment.rememberComposableLambda(-1108568176, new PlayPauseLabel(counter, (byte) 0), composer2),
                                    composer2, 1572864, 62);
                            composer2.p(false);
                        } else {
                            composer2.V(-403688807);
                            composer2.p(false);
                        }
                        boolean h12 = composer2.h(counter);
                        boolean r11 = composer2.d(page_index);
                        boolean h10_ = composer2.h(source);
                        Object it7 = composer2.K();
                        // NextFrameAction depends on counter, page_index and source, and a change to any of
                        // them rebuilds it. The third call is enabled only while page_index <
                        // getCount() - 1, so with 5 frames it turns off at index 4.
                        if (h12 || r11 || h10_ || it7 == defaultSpec) {
                            it7 = new NextFrameAction(counter, page_index, source);
                            composer2.e0(it7);
                        }
                        MaterializeAndIconButton.iconButton((Function0Adapter) it7, null, page_index < source.getCount() - 1, null, null, PictureViewAndModifiers.NEXT_ICON, composer2, 1572864, 58);
                        composer2.p(true);
                        // While pages are being saved, this area shows the resolution choice and
                        // the size hint; otherwise it shows a text for the source kind.
                        if (counter.isSavingPages()) {
                            composer2.V(1713097560);
                            MaterialText.text("Resolution of saved pages", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                    ((TypographyHolder) composer2.j(typography)).b.j, composer2, 6, 0, 131070);
                            // The offered values are 100, 150, 200 and 300. The selected one is
                            // counter.resolution read as an int, and PageResolutionSetter tag 21 receives the choice.
                            List list2 = MaterializeAndIconButton.listOf(new Integer[]{100, 150, 200, 300});
                            Integer q = ((Number) loading2.getValue()).intValue();
                            Object it9 = composer2.K();
                            if (it9 == defaultSpec) {
                                it9 = new DpiLabel((byte) 18);
                                composer2.e0(it9);
                            }
                            Function1Adapter c13 = (Function1Adapter) it9;
                            boolean h12_ = composer2.h(counter);
                            Object it11_ = composer2.K();
                            if (h12_ || it11_ == defaultSpec) {
                                it11_ = new PageResolutionSetter(counter, (byte) 21);
                                composer2.e0(it11_);
                            }
                            Widgets.choiceRow(list2, q, c13, (Function1Adapter) it11_, null, composer2, 390, 16);
                            // Example: a page of 720 by 360 at 100 gives 720 * 100 / 72.0 = 1000.0
                            // and 360 * 100 / 72.0 = 500.0 before PictureViewAndModifiers.roundToInt. The product is computed in
                            // int, and the division by 72.0 makes it a double.
                            int pageWidth = source.getWidth();
                            int pageHeight = source.getHeight();
                            int dpi = ((Number) loading2.getValue()).intValue();
                            // page size is in points (1/72 inch), scaled to pixels at the chosen resolution
                            Widgets.hint(ComposeAndDataClassHelpers.concat3("Saved pages are about ",
                                    Widgets.formatSize(PictureViewAndModifiers.roundToInt(pageWidth * dpi / 72.0), PictureViewAndModifiers.roundToInt(pageHeight * dpi / 72.0)), "."),
                                    null, composer2, 0, 2);
                            composer2.p(false);
                        } else {
                            composer2.V(1713410722);
                            // SourceKind ordinals 0 to 5 each map to a fixed text. Any other
                            // ordinal calls NoWhenBranchThrower.throwNoWhenBranch() and returns null.
                            SourceKind kind = source.kind();
                            String description;
                            switch (kind.ordinal()) {
                                case 0:
                                    description = "GIF animation.";
                                    break;
                                case 1:
                                    description = "Animated PNG.";
                                    break;
                                case 2:
                                    description = "Animated WebP.";
                                    break;
                                case 3:
                                    description = "Motion photo: the frames of the short video stored with the photo.";
                                    break;
                                case 4:
                                    description = "Video: frames as the phone's video decoder gives them.";
                                    break;
                                case 5:
                                    description = "PDF pages.";
                                    break;
                                default:
                                    NoWhenBranchThrower.throwNoWhenBranch();
                                    return null;
                            }
                            Widgets.hint(description, null, composer2, 0, 2);
                            composer2.p(false);
                        }
                        // The two p(true) calls match the info column and the outer column. The
                        // p(false) matches V(-1701615062), which opened this branch.
                        composer2.p(true);
                        composer2.p(true);
                        composer2.p(false);
                    }
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * A screen whose body the first commit does not hold (SettingsContentLambda's kind 2 restarts
     * it): one node holding the content.
     */
    public static void render(ScreenState state, ScreenActions actions, ScreenStyle style, ComposableLambda content, Composer composer, int changed) {
        composer.startNode(ModifierCompanion.INSTANCE);
        content.invoke(composer, 0);
        composer.p(true);
    }
}
