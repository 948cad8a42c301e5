/*
 * Draws the picture-settings screen from a ResizeSession's state or, for kind 1 and above, a
 * single control driven by whether crop bounds are known. Kind 0 shows only a message when
 * pendingSize holds one. Otherwise it lays out a two-way choice, a busy indicator, the image or a
 * loading placeholder, notes about the shown image, a line describing the original, and four
 * option sections. Values derived from state are kept in composer slots and are rebuilt only when
 * their inputs change or the slot still holds the sentinel ComposerEmptyMarker.EMPTY.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ImageSettingsScreen implements Function3Adapter {
    public final ResizeSession state;
    public final ComposeMutableState picture;
    /**
     * Picks the branch of f: 0 for the full screen, anything else for the single control.
     */
    public final byte kind;

    public ImageSettingsScreen(ResizeSession state, ComposeMutableState picture, byte kind) {
        this.kind = kind;
        this.state = state;
        this.picture = picture;
    }

    @Override public final Object f(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        kotlin.Unit u = Unit.INSTANCE;
        ComposerSlotMarker S = ComposerEmptyMarker.EMPTY;
        ComposeMutableState picture = this.picture;
        ResizeSession state = this.state;
        switch (kind) {
            case 0 -> {
                SnapshotMutableStateImpl lastInfo = state.lastInfo;
                PaddingValues item = (PaddingValues) p1;
                ComposerImpl composer = (ComposerImpl) p2;
                int modifiers = (Integer) p3;
                // item.getClass() forces a NullPointerException for a null item before anything
                // else runs.
                item.getClass();
                // When modifiers & 6 is 0, 4 is added if composer.f(item) returns true and 2
                // otherwise, so modifiers 0 becomes 4 or 2.
                if ((modifiers & 6) == 0) {
                    int composerVar;
                    if ((composer.f(item))) {
                        composerVar = 4;
                    }
                    else {
                        composerVar = 2;
                    }
                    modifiers |= composerVar;
                }
                // The body runs only when composer.N returns true for bit 0 of modifiers and for
                // whether modifiers & 19 differs from 18; otherwise composer.Q() is called
                // instead. Modifiers 18, for example, passes false as the second argument.
                if ((composer.N(modifiers & 1, (modifiers & 19) != 18))) {
                    // pendingSize holds a String, and when it is non-null, the error message
                    // replaces the whole layout.
                    String error = state.pendingSize.getValue();
                    ModifierCompanion color = ModifierCompanion.INSTANCE;
                    if (error != null) {
                        // Each branch here and below passes its own constant key to composer.V and
                        // ends with composer.p(false), so both sides of every if make the same
                        // pair of calls.
                        composer.V(1611811669);
                        ModifierChain m = PaddingAndTagModifiers.padding(color, item);
                        String message = error;
                        Widgets.errorMessage(message, m, composer, 0);
                        composer.p(false);
                    }
                    else {
                        composer.V(1612108556);
                        ModifierChain size = ModifierExtras.verticalScroll(PaddingAndTagModifiers.padding(SizeModifierFactory.FILL_MAX_SIZE, item), ModifierExtras.rememberScrollState(composer), true);
                        ModifierChain besides2 = PaddingAndTagModifiers.padding(size, 12.0F);
                        AlignmentHorizontal alignment = NodeSettersAndAlignments.CENTER_HORIZONTALLY;
                        SpacedAlignedArrangement profile = new SpacedAlignedArrangement(12.0F, new IllegalStateErrors((byte) 1));
                        ColumnMeasureSpec rowSpec = ColumnMeasurePolicies.measurePolicy(profile, alignment, composer, 54);
                        // The sequence below is T hash, l(), MaterializeAndIconButton.materialize, Y(), then k(host) or h0(), then
                        // OpenNodeUpdater.set for NodeSettersAndAlignments.SET_MEASURE_POLICY, NodeSettersAndAlignments.SET_COMPOSITION_LOCALS, NodeSettersAndAlignments.SET_KEY_HASH and NodeSettersAndAlignments.SET_MODIFIER. It repeats for each of the three
                        // containers and is matched by a later composer.p(true), so keep these
                        // calls in this order when adding another container.
                        long epoch = composer.T;
                        int key = Long.hashCode(epoch);
                        PersistentCompositionLocalMap mound = composer.l();
                        ModifierChain store = MaterializeAndIconButton.materialize(composer, besides2);
                        ComposeUiNodeType.c.getClass();
                        composer.Y();
                        LayoutNodeFactory host = PlacementLayoutNode.CONSTRUCTOR;
                        if ((composer.S)) {
                            composer.k(host);
                        }
                        else {
                            composer.h0();
                        }
                        NodeValueSetter cell = NodeSettersAndAlignments.SET_MEASURE_POLICY;
                        OpenNodeUpdater.set(cell, composer, rowSpec);
                        NodeValueSetter scheduler = NodeSettersAndAlignments.SET_COMPOSITION_LOCALS;
                        OpenNodeUpdater.set(scheduler, composer, mound);
                        Integer scope = key;
                        NodeValueSetter routine = NodeSettersAndAlignments.SET_KEY_HASH;
                        OpenNodeUpdater.set(routine, composer, scope);
                        OpenNodeUpdater.updateKeyHash(composer);
                        ModifierNodeSetter vector = NodeSettersAndAlignments.SET_MODIFIER;
                        OpenNodeUpdater.set(vector, composer, store);
                        // The same view modifier is passed to the preview row, the notes and the
                        // sections.
                        ModifierChain view = SizeModifierFactory.widthIn(SizeModifierFactory.FILL_MAX_WIDTH, 720.0F, 1);
                        PixelBitmap footer = state.getLoadedSize();
                        int position = state.getRotation();
                        boolean hidden = state.flipHorizontal.getValue();
                        boolean states = state.flipVertical.getValue();
                        // The rendered preview depends on the loaded bitmap, the rotation and both
                        // flip flags, and it is null while nothing is loaded. The
                        // non-short-circuit | makes every one of the four composer checks run on
                        // every pass.
                        boolean options = composer.f(footer) | composer.d(position) | composer.g(hidden) | composer.g(states);
                        Object node = composer.K();
                        if ((options) || node == S) {
                            PixelBitmap nav = state.getLoadedSize();
                            if (nav != null) {
                                // The transforms are applied to the loaded bitmap first, and the
                                // result then goes through appContext.renderer.
                                node = state.appContext.renderer.render(state.applyTransforms(nav));
                            }
                            else {
                                node = null;
                            }
                            composer.e0(node);
                        }
                        PreviewImage layer = (PreviewImage) node;
                        PreviewImage input = state.error.getValue();
                        boolean flag;
                        // The image held in state.error replaces the preview when it exists and
                        // cancelled is false; flag2 records that choice for the rest of the
                        // layout.
                        if ((!state.cancelled.getValue() && input != null)) {
                            flag = true;
                        }
                        else {
                            flag = false;
                        }
                        boolean flag2 = flag;
                        if (flag2) {
                            layer = input;
                        }
                        Integer intValue;
                        // The width handed to the viewer comes from lastInfo when that image is
                        // shown and from cropSize otherwise, and either may be null.
                        if (flag2) {
                            SizeInfo info = (SizeInfo) lastInfo.getValue();
                            if (info != null) {
                                intValue = info.width;
                            }
                            else {
                                intValue = null;
                            }
                        }
                        else {
                            SizePair pipeline = state.getCropSize();
                            if (pipeline != null) {
                                intValue = (Integer) pipeline.e;
                            }
                            else {
                                intValue = null;
                            }
                        }
                        VerticalAlignment job = NodeSettersAndAlignments.CENTER_VERTICALLY;
                        RowMeasurePolicy modifier = RowMeasurePolicyFactory.measurePolicy(ButtonsAndArrangements.ROW_START, job, composer, 48);
                        int lifecycle = Long.hashCode(composer.T);
                        PersistentCompositionLocalMap node2 = composer.l();
                        ModifierChain layer2 = MaterializeAndIconButton.materialize(composer, view);
                        composer.Y();
                        if ((composer.S)) {
                            composer.k(host);
                        }
                        else {
                            composer.h0();
                        }
                        OpenNodeUpdater.set(cell, composer, modifier);
                        OpenNodeUpdater.set(scheduler, composer, node2);
                        ComposeAndDataClassHelpers.setKeyHash(lifecycle, composer, routine, composer);
                        OpenNodeUpdater.set(vector, composer, layer2);
                        // The choices are false and true, and the selected value is !flag2: false
                        // is selected while the state.error image is shown, and true while the
                        // rendered preview is shown.
                        List button = MaterializeAndIconButton.listOf(new Boolean[] {Boolean.FALSE, Boolean.TRUE});
                        Boolean buttons = !flag2;
                        Object item2 = composer.K();
                        // The ToStringTransform is created once and kept, the ActionRef is rebuilt
                        // whenever state changes, and the ClickAction is rebuilt whenever input
                        // changes.
                        if (item2 == S) {
                            item2 = new ToStringTransform((byte) 6);
                            composer.e0(item2);
                        }
                        Function1Adapter sink = (Function1Adapter) item2;
                        boolean stateChanged = composer.h(state);
                        Object label = composer.K();
                        if (stateChanged || label == S) {
                            label = new ActionRef(state, (byte) 1);
                            composer.e0(label);
                        }
                        Function1Adapter value = (Function1Adapter) label;
                        boolean inputChanged = composer.h(input);
                        Object card = composer.K();
                        if (inputChanged || card == S) {
                            card = new ClickAction(input, (byte) 5);
                            composer.e0(card);
                        }
                        Function1Adapter flow = (Function1Adapter) card;
                        Widgets.segmentedChoice(button, buttons, sink, value, flow, composer, 390, 0);
                        LayoutWeightElement space = new LayoutWeightElement(1.0F, true);
                        OpenNodeUpdater.spacer(composer, space);
                        // While busy is true, CircularProgressIndicator.circularProgressIndicator is drawn with a modifier built from 18.0F; the
                        // other branch only passes a different key to V.
                        if (state.busy.getValue()) {
                            composer.V(1585635921);
                            ModifierChain modifier2 = SizeModifierFactory.size(color, 18.0F);
                            CircularProgressIndicator.circularProgressIndicator(modifier2, 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
                        }
                        else {
                            composer.V(1910137684);
                        }
                        // The p(true) that follows pairs with the composer.Y() issued before the
                        // choice.
                        composer.p(false);
                        composer.p(true);
                        ModifierChain box2 = SizeModifierFactory.height(view, 320.0F);
                        NodeMeasurePolicy options2 = BoxMeasurePolicies.measurePolicy(NodeSettersAndAlignments.CENTER, false);
                        int boxKey = Long.hashCode(composer.T);
                        PersistentCompositionLocalMap options3 = composer.l();
                        ModifierChain layer3 = MaterializeAndIconButton.materialize(composer, box2);
                        composer.Y();
                        if ((composer.S)) {
                            composer.k(host);
                        }
                        else {
                            composer.h0();
                        }
                        OpenNodeUpdater.set(cell, composer, options2);
                        OpenNodeUpdater.set(scheduler, composer, options3);
                        ComposeAndDataClassHelpers.setKeyHash(boxKey, composer, routine, composer);
                        OpenNodeUpdater.set(vector, composer, layer3);
                        // When there is neither a rendered preview nor a state.error image, the
                        // loading placeholder is shown instead of the viewer.
                        if (layer == null) {
                            composer.V(-1709018322);
                            Widgets.placeholder("Loading the picture…", null, composer, 6, 2);
                            composer.p(false);
                        }
                        else {
                            composer.V(-1708939613);
                            Object handler = composer.K();
                            // The handler depends on no changing input, so it is created once from
                            // picture and reused on later passes.
                            if (handler == S) {
                                handler = new StateAction(picture, (byte) 23);
                                composer.e0(handler);
                            }
                            ImageViewer.zoomableImage(layer, null, null, intValue, null, (Function0Adapter) handler, false, false, composer, 196608, 214);
                            composer.p(false);
                        }
                        composer.p(true);
                        // Notes appear only when the state.error image is shown: the memory note
                        // comes first if its bitmap is narrower than lastInfo's width (for example
                        // 2000 against 4000), followed by the general explanation.
                        if (flag2 && input != null) {
                            composer.V(-838546759);
                            SizeInfo label2 = (SizeInfo) lastInfo.getValue();
                            Bitmap view2;
                            // view2 is assigned inside the condition only when label2 is non-null,
                            // so the note text reads it only on that path.
                            if (label2 != null && (view2 = input.bitmap).getWidth() < label2.width) {
                                composer.V(527142587);
                                Widgets.note(ComposeAndDataClassHelpers.concat3("Shown at ", Widgets.formatDimensions(view2.getWidth(), view2.getHeight()),
                                        " (reduced to fit in memory)."), view, composer, 48, 0);
                            }
                            else {
                                composer.V(-838378832);
                            }
                            composer.p(false);
                            Widgets.note("The result as it will be saved (size and quality). Pinch to zoom, or tap the magnifier to view it full screen.",
                                    view, composer, 54, 0);
                            composer.p(false);
                        }
                        else {
                            composer.V(-838309392);
                            composer.p(false);
                        }
                        // With crop bounds known, the parts are the original dimensions, then the
                        // byte size if present, then the uppercased result of SubstringHelpers.O on the MIME
                        // type and '/', all joined by CollectionsKt.joinToString with " · ". Bounds with both bytes and
                        // mimeType therefore give three parts.
                        PictureInfo window = state.getCropBounds();
                        if (window == null) {
                            composer.V(-838281276);
                            composer.p(false);
                        }
                        else {
                            composer.V(-838281275);
                            int high = window.width;
                            String str13 = "Original: ".concat(Widgets.formatDimensions(high, window.height));
                            ArrayList pass = MaterializeAndIconButton.mutableListOf(new String[] {str13});
                            Long session = window.bytes;
                            if ((session != null)) {
                                pass.add(Widgets.formatFileSize(session.longValue()));
                            }
                            String search = window.mimeType;
                            if ((search != null)) {
                                String pane = StringsKt.substringAfterLast(search, '/', search).toUpperCase(Locale.ROOT);
                                pass.add(pane);
                            }
                            String app = CollectionsKt.joinToString(pass, " · ", "", "", -1, "...", null);
                            Widgets.note(app, null, composer, 0, 2);
                            composer.p(false);
                        }
                        // hasMultipleImages also decides the title of the last section below.
                        boolean trace = state.hasMultipleImages();
                        if ((trace)) {
                            composer.V(527152400);
                            String str = "The settings apply to every picture; the preview and the result show the first one.";
                            Widgets.note(str, view, composer, 54, 0);
                        }
                        else {
                            composer.V(-838115952);
                        }
                        composer.p(false);
                        // Four sections follow in a fixed order, filled by ResizeOptionsContent
                        // with kinds 4, 1, 2 and 6; the last title changes with several images,
                        // and the last call passes 432 instead of 438.
                        Widgets.section("Turn and mirror", view, CrossAxisAlignment.rememberComposableLambda(1262208570, new ResizeOptionsContent(state, (byte) 4), composer), composer, 438);
                        Widgets.section("New size", view, CrossAxisAlignment.rememberComposableLambda(578812707, new ResizeOptionsContent(state, (byte) 1), composer), composer, 438);
                        Widgets.section("Format", view, CrossAxisAlignment.rememberComposableLambda(1479880642, new ResizeOptionsContent(state, (byte) 2), composer), composer, 438);
                        Widgets.section(state.hasMultipleImages() ? "Result (first picture)" : "Result", view,
                                CrossAxisAlignment.rememberComposableLambda(-1914018719, new ResizeOptionsContent(state, (byte) 6), composer), composer, 432);
                        OpenNodeUpdater.spacer(composer, SizeModifierFactory.height(color, 8.0F));
                        // These two calls close the outer container and the group keyed
                        // 1612108556.
                        composer.p(true);
                        composer.p(false);
                    }
                }
                else {
                    composer.Q();
                }
                return u;
            }
            default -> {
                // For kinds other than 0, icon is only null-checked. MaterializeAndIconButton.iconButton receives getCropBounds()
                // != null as its third argument and a StateAction on picture with kind 24 that is
                // created once.
                RowScopeInstance icon = (RowScopeInstance) p1;
                ComposerImpl composer = (ComposerImpl) p2;
                int modifiers2 = (Integer) p3;
                icon.getClass();
                // Same gate as kind 0, but using mask 17 compared against 16.
                if ((composer.N(modifiers2 & 1, (modifiers2 & 17) != 16))) {
                    Object node3 = composer.K();
                    if ((node3 == S)) {
                        node3 = new StateAction(picture, (byte) 24);
                        composer.e0(node3);
                    }
                    MaterializeAndIconButton.iconButton((Function0Adapter) node3, null, state.getCropBounds() != null, null, null, BuildersAndHomeScreen.DETAILS_ICON, composer, 1572870, 58);
                }
                else {
                    composer.Q();
                }
                return u;
            }
        }
    }
}
