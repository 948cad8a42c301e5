/*
 * Builds the user interface for several screens from one class: `kind` picks which of six bodies
 * `invoke` runs, and each body reads the four captured objects plus three call arguments (a
 * receiver, the `Composer`, and an `Integer`). Kind 0 sets up a lazy subcompose layout with
 * optional prefetching. Kind 1 draws a scrollable settings screen. Kind 2 renders labelled content
 * after checking the label. Kind 3 builds a list item, kind 4 an animated selectable box, and any
 * other value a blinking text-cursor modifier. Every body uses the same remember pattern: read
 * `rememberedValue`, rebuild the value when the slot is empty or a key changed, then store it with
 * `updateRememberedValue`. Because slots are matched by position, these calls, and every
 * `startReusableNode`/`endGroup(true)` and `startReplaceGroup`/`endGroup(false)` pair, must keep
 * the same order and nesting on every recomposition.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.picturetools.app.R;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Holds the captured values of several composable lambdas; {@code kind} selects which body runs.
 */
public final class ExportOptionsLambda implements Function3 {

    /**
     * Chooses the body `invoke` runs: 0 to 4 pick the matching case, and every other value,
     * negatives included, falls through to the text-cursor body. The constructor with a
     * `PictureManager` always sets 1 and the constructor with a `Function2` always sets 2, so only
     * the general constructor can set the others.
     */
    public final byte kind;
    /**
     * Kind 0: a `PrefetchState` that may be null. Kind 1: the `PictureManager`. Kind 2: the label
     * function. Kind 3: the action, which may be null. Kind 4: this item's key. Default: the
     * cursor brush. The field is untyped, so a wrong type only shows up as a `ClassCastException`
     * when `invoke` runs.
     */
    public final Object first;
    /**
     * Kind 0: the layout modifier. Kind 1: the state behind the first About item. Kind 2: the
     * `LabelOwner`. Kind 3: the title text. Kind 4: the currently selected key. Default: the
     * `FieldFocus`.
     */
    public final Object second;
    /**
     * Kind 0: the `LazyMeasureBlock`. Kind 1: the state behind the second About item. Kind 2: the
     * `Function3` content. Kind 3: the subtitle text. Kind 4: the `SelectionController`. Default:
     * the `TextValue` holding the text and selection.
     */
    public final Object third;
    /**
     * Kind 0: the item-provider state. Kind 1: the state holding `SaveSettings`. Kind 2: the click
     * callback. Kind 3: the `ItemState`. Kind 4: the description used for semantics. Default: the
     * `TextLayoutHolder`.
     */
    public final Object fourth;

    /**
     * The parameter order is not the field order: the second argument goes to `fourth`, the third
     * to `second`, and the fourth to `third`. So `new ExportOptionsLambda(manager, settings,
     * aboutA, aboutB)` stores `settings` in `fourth`, which is where case 1 reads the settings
     * state.
     */
    public ExportOptionsLambda(PictureManager first, MutableStateHolder fourth, MutableStateHolder second, MutableStateHolder third) {
        this.kind = 1;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets every field as given, with no checks. The caller must pair `kind` with objects of the
     * types that case casts to.
     */
    public ExportOptionsLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Always produces kind 2; the arguments land in the fields in the same order they are passed.
     */
    public ExportOptionsLambda(Function2 first, LabelOwner second, Function3 third, Function0 fourth) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * For kinds 0 to 4 the result is `Unit`; the default kind returns a `UiModifier`. Case 1 can
     * also return null when a hint lookup finds no matching ordinal. `arg1` must always be the
     * `Composer`, and `arg2` an `Integer` of change flags.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        byte kind = this.kind;
        // Passed to `createNode` only while `composer.inserting` is true, that is, when a layout
        // node is being created for the first time rather than reused.
        NodeConstructor nodeConstructor = NodeFactories.CONSTRUCTOR;
        // Serves as the start of fresh modifier chains in case 1. It is also what the cursor body
        // returns when it decides to draw nothing.
        UiModifier modifier = EmptyModifier.INSTANCE;
        // The sentinel that `rememberedValue` returns for a slot that was never written, so `==
        // empty` means the value must be created now.
        EmptyMarker empty = ComposerDefaults.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Only case 3 ever assigns this; when its action is null it stays null, and the list item
        // is built without trailing action content.
        ComposableBlock actionContent = null;
        switch (kind) {
            case 0:
                {
                    // A null `prefetchState` turns off both the prefetch effect and the extra
                    // prefetch modifier further down.
                    PrefetchState prefetchState = (PrefetchState) first;
                    UiModifier layoutModifier = (UiModifier) second;
                    LazyMeasureBlock measureBlock = (LazyMeasureBlock) third;
                    MutableStateHolder itemProviderState = (MutableStateHolder) fourth;
                    SavedStateStore stateStore = (SavedStateStore) arg0;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // The content factory is created only while its slot is empty. Later
                    // compositions reuse it even if a different `stateStore` is passed.
                    Object rememberedFactory = composer.rememberedValue();
                    if (rememberedFactory == empty) {
                        // Wraps `itemProviderState` in a lambda instead of reading it here; the
                        // factory receives this lambda together with the saved-state store.
                        CapturedLambda itemProvider = new CapturedLambda(itemProviderState, (byte) 13);
                        rememberedFactory = new ItemContentFactory(stateStore, itemProvider);
                        composer.updateRememberedValue(rememberedFactory);
                    }
                    ItemContentFactory contentFactory = (ItemContentFactory) rememberedFactory;
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == empty) {
                        // The reuse policy gets the same content factory plus a new, empty
                        // `SlotSet` for reusable slots. It is then wrapped in a `SubcomposeState`
                        // that is kept for the life of this slot.
                        SlotReusePolicy reusePolicy = new SlotReusePolicy();
                        reusePolicy.contentFactory = contentFactory;
                        SlotSet emptySlots = SlotSets.EMPTY;
                        reusePolicy.reusableSlots = new SlotSet();
                        rememberedState = new SubcomposeState(reusePolicy);
                        composer.updateRememberedValue(rememberedState);
                    }
                    SubcomposeState subcomposeState = (SubcomposeState) rememberedState;
                    if (prefetchState != null) {
                        // Two nested replace groups open here. The inner one is closed after the
                        // runner is chosen and the outer one after the disposable effect, so both
                        // branches leave the same group shape.
                        composer.startReplaceGroup(1743490539);
                        composer.startReplaceGroup(887527095);
                        // When the build fingerprint is exactly `"robolectric"`, no `View` is
                        // consulted and a `DefaultPrefetchRunner` is remembered once instead.
                        String fingerprint = Build.FINGERPRINT;
                        PrefetchRunner prefetchRunner;
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            composer.startReplaceGroup(1345548711);
                            Object rememberedRunner = composer.rememberedValue();
                            if (rememberedRunner == empty) {
                                rememberedRunner = new DefaultPrefetchRunner();
                                composer.updateRememberedValue(rememberedRunner);
                            }
                            prefetchRunner = (DefaultPrefetchRunner) rememberedRunner;
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1345729441);
                            // Takes the hosting `View` from the composition local. If it differs
                            // from the last composition, the runner lookup runs again, so a layout
                            // moved to another view picks up that view's runner.
                            View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
                            boolean viewChanged = composer.changed(view);
                            Object rememberedRunner = composer.rememberedValue();
                            if (viewChanged || rememberedRunner == empty) {
                                // A runner stored on the view is shared by all lazy layouts in it
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                PrefetchRunner existingRunner;
                                if (tag instanceof PrefetchRunner) {
                                    existingRunner = (PrefetchRunner) tag;
                                } else {
                                    existingRunner = null;
                                }
                                if (existingRunner == null) {
                                    // The first lazy layout to find no runner creates one for the
                                    // view and stores it as a tag, so later layouts in the same
                                    // view find and reuse it.
                                    rememberedRunner = new ViewPrefetchRunner(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, rememberedRunner);
                                } else {
                                    rememberedRunner = existingRunner;
                                }
                                composer.updateRememberedValue(rememberedRunner);
                            }
                            prefetchRunner = (PrefetchRunner) rememberedRunner;
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                        // These four objects key the disposable effect below. Any change among
                        // them replaces the effect entry.
                        Object[] effectKeys = {prefetchState, contentFactory, subcomposeState, prefetchRunner};
                        // Uses the non-short-circuit `|`, so every `changed` call runs on every
                        // composition. Each call compares against and stores its own slot, so
                        // skipping one would shift the slots that follow.
                        boolean effectChanged = composer.changed(prefetchState) | composer.changedInstance(contentFactory) | composer.changedInstance(subcomposeState) | composer.changedInstance(prefetchRunner);
                        Object rememberedEffect = composer.rememberedValue();
                        if (effectChanged || rememberedEffect == empty) {
                            // The effect lambda captures the same four objects and is rebuilt
                            // whenever any of them changes identity.
                            rememberedEffect = new QuadCaptureLambda(prefetchState, contentFactory, subcomposeState, prefetchRunner, (byte) 3);
                            composer.updateRememberedValue(rememberedEffect);
                        }
                        Function1 effect = (Function1) rememberedEffect;
                        // The copy holds 4 keys, so the composer records `changed(4)` and then one
                        // `changed` call per key, five comparisons in all; any difference marks
                        // the effect as stale.
                        Object[] keysCopy = Arrays.copyOf(effectKeys, 4);
                        boolean sizeChanged = composer.changed(keysCopy.length);
                        int length = keysCopy.length;
                        boolean anyChanged = sizeChanged;
                        for (int index = 0; index < length; index++) {
                            anyChanged |= composer.changed(keysCopy[index]);
                        }
                        Object rememberedDisposable = composer.rememberedValue();
                        // A new `DisposableEffectEntry` is stored only when a key changed or on
                        // first composition. Otherwise the existing entry, and the effect inside
                        // it, stays in place.
                        if (anyChanged || rememberedDisposable == empty) {
                            composer.updateRememberedValue(new DisposableEffectEntry(effect));
                        }
                        composer.endGroup(false);
                    } else {
                        // An empty group keeps the slot layout distinct for the no-prefetch path,
                        // so switching `prefetchState` between null and non-null does not mix up
                        // remembered values.
                        composer.startReplaceGroup(1744076749);
                        composer.endGroup(false);
                    }
                    int layoutMarker = LazyLayouts.MARKER;
                    if (prefetchState != null) {
                        // Adds a `PrefetchStateElement` after the caller's modifier. If `then`
                        // returns null, the original modifier is kept.
                        UiModifier withPrefetch = layoutModifier.then(new PrefetchStateElement(prefetchState));
                        if (withPrefetch != null) {
                            layoutModifier = withPrefetch;
                        }
                    }
                    // The measure policy lambda is rebuilt when either the content factory or the
                    // measure block changes.
                    boolean policyChanged = composer.changed(contentFactory) | composer.changed(measureBlock);
                    Object rememberedPolicy = composer.rememberedValue();
                    if (policyChanged || rememberedPolicy == empty) {
                        rememberedPolicy = new PairCaptureLambda(contentFactory, measureBlock, (byte) 16);
                        composer.updateRememberedValue(rememberedPolicy);
                    }
                    // Runs the subcompose layout with the remembered state, the possibly extended
                    // modifier, and the policy that pairs the content factory with the measure
                    // block.
                    LayoutHelpers.subcomposeLayout(subcomposeState, layoutModifier, (Function2) rememberedPolicy, composer, 8);
                    return unit;
                }

            case 1:
                {
                    PictureManager pictureManager = (PictureManager) first;
                    // Holds the `SaveSettings` that every row below reads with `getValue()`; each
                    // setter lambda receives the `PictureManager` rather than this holder.
                    MutableValueHolder settingsState = (MutableStateHolder) fourth;
                    MutableStateHolder firstAboutState = (MutableStateHolder) second;
                    MutableStateHolder secondAboutState = (MutableStateHolder) third;
                    ContentPadding contentPadding = (ContentPadding) arg0;
                    Composer composer = (Composer) arg1;
                    int changedFlags = (Integer) arg2;
                    // Throws if `contentPadding` is null, before any UI is built.
                    contentPadding.getClass();
                    // If the caller left both bits under mask 6 unset, the composer is asked
                    // whether the padding changed, and 4 (changed) or 2 (unchanged) is OR-ed into
                    // the flags.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.changed(contentPadding) ? 4 : 2;
                    }
                    Unit result;
                    // The second argument is false only when `flags & 0x13` equals 18. For flags 2
                    // it is 2, so the UI is built; for flags 18 it is 18, and with bit 1 clear the
                    // composer may skip the whole screen.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        // The outer column fills the available size, is inset by `contentPadding`,
                        // and scrolls vertically using a scroll state remembered in this
                        // composition.
                        UiModifier scrollModifier = ModifierExtensions.verticalScroll(PaddingModifiers.padding(SizeModifiers.FILL_MAX_SIZE, contentPadding), ModifierExtensions.rememberScrollState(composer), true);
                        HorizontalAlignment centerAlignment = UiConstants.CENTER_HORIZONTALLY;
                        VerticalArrangement topArrangement = LayoutHelpers.TOP_ARRANGEMENT;
                        ColumnMeasurePolicy outerPolicy = Columns.measurePolicy(topArrangement, centerAlignment, composer, 48);
                        int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap outerLocals = composer.currentCompositionLocalMap();
                        UiModifier outerModifier = ModifierMaterializer.materialize(composer, scrollModifier);
                        NodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
                        NodeUpdater.set(setMeasurePolicy, composer, outerPolicy);
                        NodeSetter setLocals = UiConstants.SET_LOCALS;
                        NodeUpdater.set(setLocals, composer, outerLocals);
                        Integer outerHash = outerKeyHash;
                        NodeSetter setKeyHash = UiConstants.SET_KEY_HASH;
                        NodeUpdater.set(setKeyHash, composer, outerHash);
                        // The outer node and the box in case 4 write the key hash with `set`
                        // followed by `finishKeyHash`. The nested columns use
                        // `KeyHashUpdater.setKeyHash` for the same step.
                        NodeUpdater.finishKeyHash(composer);
                        ModifierSetter setModifier = UiConstants.SET_MODIFIER;
                        NodeUpdater.set(setModifier, composer, outerModifier);
                        // The inner column is capped at 720 in width and aligns its children to
                        // the start.
                        UiModifier innerColumn = SizeModifiers.widthInDefault(modifier, 720.0F, 1);
                        HorizontalAlignment startAlignment = UiConstants.START;
                        // `result` is set before building the rest, so every completed path
                        // returns `Unit`.
                        result = unit;
                        ColumnMeasurePolicy innerPolicy = Columns.measurePolicy(topArrangement, startAlignment, composer, 0);
                        int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap innerLocals = composer.currentCompositionLocalMap();
                        UiModifier innerModifier = ModifierMaterializer.materialize(composer, innerColumn);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, innerPolicy);
                        NodeUpdater.set(setLocals, composer, innerLocals);
                        KeyHashUpdater.setKeyHash(innerKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, innerModifier);

                        // Saving pictures
                        SettingsWidgets.sectionHeader("Saving pictures", null, composer, 6);
                        // Each section column gets symmetric padding of 16 and 4 and is opened and
                        // closed around that section's rows alone.
                        UiModifier savingPadding = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 4.0F);
                        ColumnMeasurePolicy savingPolicy = Columns.measurePolicy(topArrangement, startAlignment, composer, 0);
                        int savingKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap savingLocals = composer.currentCompositionLocalMap();
                        UiModifier savingModifier = ModifierMaterializer.materialize(composer, savingPadding);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, savingPolicy);
                        NodeUpdater.set(setLocals, composer, savingLocals);
                        KeyHashUpdater.setKeyHash(savingKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, savingModifier);
                        TextWidgets.text("Format", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).labelStyle, composer, 6, 0, 131070);
                        // Every row reads the current `SaveSettings` from the holder at the moment
                        // it is drawn, so each row shows the latest stored value.
                        ImageFormat format = ((Settings) settingsState.getValue()).format;
                        Object rememberedFormatLabel = composer.rememberedValue();
                        if (rememberedFormatLabel == empty) {
                            // Label lambdas capture nothing, so they are created once, when the
                            // slot is empty, and never rebuilt.
                            rememberedFormatLabel = new OptionLabelLambda((byte) 4);
                            composer.updateRememberedValue(rememberedFormatLabel);
                        }
                        Function1 formatLabel = (Function1) rememberedFormatLabel;
                        // Every setter is a `SettingUpdateLambda` over the `PictureManager`,
                        // rebuilt only when the manager instance changes. The byte passed differs
                        // for each setting.
                        boolean formatManagerChanged = composer.changedInstance(pictureManager);
                        Object rememberedFormatSetter = composer.rememberedValue();
                        if (formatManagerChanged || rememberedFormatSetter == empty) {
                            rememberedFormatSetter = new SettingUpdateLambda(pictureManager, (byte) 2);
                            composer.updateRememberedValue(rememberedFormatSetter);
                        }
                        Function1 formatSetter = (Function1) rememberedFormatSetter;
                        // Offers every value of `ImageFormat.ENTRIES` as a choice, marking the
                        // current format and calling `formatSetter` with the new choice.
                        SettingsWidgets.choiceRow(ImageFormat.ENTRIES, format, formatLabel, formatSetter, null, composer, 384, 16);
                        SettingsWidgets.hint(SettingsWidgets.formatDescription(((Settings) settingsState.getValue()).format), null, composer, 0, 2);
                        // The quality slider appears only for formats whose `supportsQuality` is
                        // true. The two replace groups keep the slot layout apart so remembered
                        // values are not shared between the two shapes.
                        if (((Settings) settingsState.getValue()).format.supportsQuality) {
                            composer.startReplaceGroup(-1636183695);
                            int quality = ((Settings) settingsState.getValue()).quality;
                            // The slider runs from 10 to 100 in steps of 1, inclusive of both
                            // ends.
                            IntStepRange qualityRange = new IntStepRange(10, 100, 1);
                            boolean qualityManagerChanged = composer.changedInstance(pictureManager);
                            Object rememberedQualitySetter = composer.rememberedValue();
                            if (qualityManagerChanged || rememberedQualitySetter == empty) {
                                rememberedQualitySetter = new SettingUpdateLambda(pictureManager, (byte) 3);
                                composer.updateRememberedValue(rememberedQualitySetter);
                            }
                            Function1 qualitySetter = (Function1) rememberedQualitySetter;
                            Object rememberedQualityLabel = composer.rememberedValue();
                            if (rememberedQualityLabel == empty) {
                                rememberedQualityLabel = new OptionLabelLambda((byte) 0);
                                composer.updateRememberedValue(rememberedQualityLabel);
                            }
                            // The quality label lambda is remembered with no keys, so it is built
                            // once and reused.
                            SettingsWidgets.sliderRow("Quality", quality, qualityRange, qualitySetter, 90, (Function1) rememberedQualityLabel, composer, 221190, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1635803139);
                            composer.endGroup(false);
                        }
                        // Read fresh from the settings holder, so the switch reflects the latest
                        // stored value.
                        boolean keepDateTaken = ((Settings) settingsState.getValue()).keepDate;
                        boolean dateManagerChanged = composer.changedInstance(pictureManager);
                        Object rememberedDateSetter = composer.rememberedValue();
                        if (dateManagerChanged || rememberedDateSetter == empty) {
                            rememberedDateSetter = new SettingUpdateLambda(pictureManager, (byte) 4);
                            composer.updateRememberedValue(rememberedDateSetter);
                        }
                        SettingsWidgets.switchRow("Keep the date taken", keepDateTaken, (Function1) rememberedDateSetter,
                                "Copies the date and time a photo was taken into saved JPEG pictures, so galleries sort them right. Never the location or anything else.",
                                false, composer, 3078);
                        // Closes the saving section's column before its divider, so the divider
                        // becomes a sibling inside the inner column.
                        composer.endGroup(true);
                        SharedUi.divider(PaddingModifiers.paddingSymmetricDefault(modifier, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6);

                        // PDF pages
                        SettingsWidgets.sectionHeader("PDF pages", null, composer, 6);
                        UiModifier pdfPadding = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 4.0F);
                        ColumnMeasurePolicy pdfPolicy = Columns.measurePolicy(topArrangement, startAlignment, composer, 0);
                        int pdfKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap pdfLocals = composer.currentCompositionLocalMap();
                        UiModifier pdfModifier = ModifierMaterializer.materialize(composer, pdfPadding);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, pdfPolicy);
                        NodeUpdater.set(setLocals, composer, pdfLocals);
                        KeyHashUpdater.setKeyHash(pdfKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, pdfModifier);
                        // `pdfOptions` is read once, and the page-size, orientation, margin and
                        // quality rows all use this one snapshot.
                        PdfOptions pdfOptions = ((Settings) settingsState.getValue()).options;
                        TextWidgets.text("Page size", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).labelStyle, composer, 6, 0, 131070);
                        PageSize pageSize = pdfOptions.pageSize;
                        Object rememberedPageSizeLabel = composer.rememberedValue();
                        if (rememberedPageSizeLabel == empty) {
                            rememberedPageSizeLabel = new OptionLabelLambda((byte) 1);
                            composer.updateRememberedValue(rememberedPageSizeLabel);
                        }
                        Function1 pageSizeLabel = (Function1) rememberedPageSizeLabel;
                        boolean pageSizeManagerChanged = composer.changedInstance(pictureManager);
                        Object rememberedPageSizeSetter = composer.rememberedValue();
                        if (pageSizeManagerChanged || rememberedPageSizeSetter == empty) {
                            rememberedPageSizeSetter = new SettingUpdateLambda(pictureManager, (byte) 5);
                            composer.updateRememberedValue(rememberedPageSizeSetter);
                        }
                        Function1 pageSizeSetter = (Function1) rememberedPageSizeSetter;
                        SettingsWidgets.choiceRow(PageSize.ENTRIES, pageSize, pageSizeLabel, pageSizeSetter, null, composer, 384, 16);
                        // The hint follows the enum order. For example, ordinal 1 yields the A4
                        // text and ordinal 3 the picture-sized pages text.
                        PageSize selectedPageSize = pdfOptions.pageSize;
                        selectedPageSize.getClass();
                        int pageSizeOrdinal = selectedPageSize.ordinal();
                        String pageSizeHint;
                        if (pageSizeOrdinal == 0) {
                            pageSizeHint = "All pages equally wide (as wide as A4); each page as high as its picture. No white bands.";
                        } else if (pageSizeOrdinal == 1) {
                            pageSizeHint = "A4 pages (210 \u00d7 297 mm); each picture made as large as fits.";
                        } else if (pageSizeOrdinal == 2) {
                            pageSizeHint = "Letter pages (8.5 \u00d7 11 in); each picture made as large as fits.";
                        } else if (pageSizeOrdinal == 3) {
                            pageSizeHint = "Every page exactly as large as its picture (pages can differ in width).";
                        } else {
                            // An ordinal above 3 reaches this branch, and the method returns null
                            // instead of `Unit`, leaving the open nodes unclosed.
                            WhenErrors.noBranchMatched();
                            return null;
                        }
                        SettingsWidgets.hint(pageSizeHint, null, composer, 0, 2);
                        TextWidgets.text("Orientation", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).labelStyle, composer, 6, 0, 131070);
                        PageOrientation orientation = pdfOptions.orientation;
                        Object rememberedOrientationLabel = composer.rememberedValue();
                        if (rememberedOrientationLabel == empty) {
                            rememberedOrientationLabel = new OptionLabelLambda((byte) 2);
                            composer.updateRememberedValue(rememberedOrientationLabel);
                        }
                        Function1 orientationLabel = (Function1) rememberedOrientationLabel;
                        boolean orientationManagerChanged = composer.changedInstance(pictureManager);
                        Object rememberedOrientationSetter = composer.rememberedValue();
                        if (orientationManagerChanged || rememberedOrientationSetter == empty) {
                            rememberedOrientationSetter = new SettingUpdateLambda(pictureManager, (byte) 6);
                            composer.updateRememberedValue(rememberedOrientationSetter);
                        }
                        Function1 orientationSetter = (Function1) rememberedOrientationSetter;
                        SettingsWidgets.choiceRow(PageOrientation.ENTRIES, orientation, orientationLabel, orientationSetter, null, composer, 384, 16);
                        // This hint has fixed text, so its flags differ from the other `hint`
                        // calls, which pass text computed at run time.
                        SettingsWidgets.hint("For A4 and Letter pages. Automatic: landscape pages for wide pictures.", null, composer, 6, 2);
                        TextWidgets.text("Margins", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).labelStyle, composer, 6, 0, 131070);
                        Margin margin = pdfOptions.margin;
                        Object rememberedMarginLabel = composer.rememberedValue();
                        if (rememberedMarginLabel == empty) {
                            rememberedMarginLabel = new OptionLabelLambda((byte) 3);
                            composer.updateRememberedValue(rememberedMarginLabel);
                        }
                        Function1 marginLabel = (Function1) rememberedMarginLabel;
                        boolean marginManagerChanged = composer.changedInstance(pictureManager);
                        Object rememberedMarginSetter = composer.rememberedValue();
                        if (marginManagerChanged || rememberedMarginSetter == empty) {
                            rememberedMarginSetter = new SettingUpdateLambda(pictureManager, (byte) 7);
                            composer.updateRememberedValue(rememberedMarginSetter);
                        }
                        Function1 marginSetter = (Function1) rememberedMarginSetter;
                        SettingsWidgets.choiceRow(Margin.ENTRIES, margin, marginLabel, marginSetter, null, composer, 384, 16);
                        // Labels the PDF picture-quality choice; this is separate from the
                        // `quality` field used by the slider above.
                        TextWidgets.text("Picture quality", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).labelStyle, composer, 6, 0,
                                131070);
                        Quality pdfQuality = pdfOptions.quality;
                        Object rememberedQualityLabel = composer.rememberedValue();
                        if (rememberedQualityLabel == empty) {
                            rememberedQualityLabel = new OptionLabelLambda((byte) 5);
                            composer.updateRememberedValue(rememberedQualityLabel);
                        }
                        Function1 pdfQualityLabel = (Function1) rememberedQualityLabel;
                        boolean pdfQualityManagerChanged = composer.changedInstance(pictureManager);
                        Object rememberedPdfQualitySetter = composer.rememberedValue();
                        if (pdfQualityManagerChanged || rememberedPdfQualitySetter == empty) {
                            rememberedPdfQualitySetter = new SettingUpdateLambda(pictureManager, (byte) 8);
                            composer.updateRememberedValue(rememberedPdfQualitySetter);
                        }
                        Function1 pdfQualitySetter = (Function1) rememberedPdfQualitySetter;
                        SettingsWidgets.choiceRow(Quality.ENTRIES, pdfQuality, pdfQualityLabel, pdfQualitySetter, null, composer, 384, 16);
                        Quality selectedQuality = pdfOptions.quality;
                        selectedQuality.getClass();
                        // Same ordinal mapping as the page-size hint: ordinal 0 gets the
                        // smallest-file text, and 3 the full-size text.
                        int qualityOrdinal = selectedQuality.ordinal();
                        String qualityHint;
                        if (qualityOrdinal == 0) {
                            qualityHint = "Up to 1400 pixels per side, JPEG 70 %: small files, for e-mail and messages.";
                        } else if (qualityOrdinal == 1) {
                            qualityHint = "Up to 2200 pixels per side, JPEG 82 %: sharp on screen and on paper.";
                        } else if (qualityOrdinal == 2) {
                            qualityHint = "Up to 3200 pixels per side, JPEG 90 %.";
                        } else if (qualityOrdinal == 3) {
                            qualityHint = "Pictures keep their full size (up to 16 megapixels), JPEG 92 %: large files.";
                        } else {
                            // Unknown quality ordinals end composition here with a null result, as
                            // in the page-size hint.
                            WhenErrors.noBranchMatched();
                            return null;
                        }
                        SettingsWidgets.hint(qualityHint, null, composer, 0, 2);
                        // Closes the PDF section's column.
                        composer.endGroup(true);
                        SharedUi.divider(PaddingModifiers.paddingSymmetricDefault(modifier, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6);

                        // Crop & straighten
                        SettingsWidgets.sectionHeader("Crop & straighten", null, composer, 6);
                        UiModifier cropPadding = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 4.0F);
                        ColumnMeasurePolicy cropPolicy = Columns.measurePolicy(topArrangement, startAlignment, composer, 0);
                        int cropKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap cropLocals = composer.currentCompositionLocalMap();
                        UiModifier cropModifier = ModifierMaterializer.materialize(composer, cropPadding);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, cropPolicy);
                        NodeUpdater.set(setLocals, composer, cropLocals);
                        KeyHashUpdater.setKeyHash(cropKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, cropModifier);
                        // Read fresh each composition, so the switch shows the current stored
                        // value.
                        boolean findPageEdges = ((Settings) settingsState.getValue()).autoDetect;
                        boolean edgesManagerChanged = composer.changedInstance(pictureManager);
                        Object rememberedEdgesSetter = composer.rememberedValue();
                        if (edgesManagerChanged || rememberedEdgesSetter == empty) {
                            rememberedEdgesSetter = new SettingUpdateLambda(pictureManager, (byte) 0);
                            composer.updateRememberedValue(rememberedEdgesSetter);
                        }
                        SettingsWidgets.switchRow("Find page edges automatically", findPageEdges, (Function1) rememberedEdgesSetter,
                                "When a picture is opened, the edges of a page, receipt or screen are looked for.",
                                false, composer, 3078);
                        TextWidgets.text("Look", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, Theme.typography(composer).labelStyle, composer, 6, 0, 131070);
                        PageLook look = ((Settings) settingsState.getValue()).pageLook;
                        Object rememberedLookLabel = composer.rememberedValue();
                        if (rememberedLookLabel == empty) {
                            // The look label uses a different lambda class from the other choice
                            // rows; like them it captures nothing and is remembered once.
                            rememberedLookLabel = new LookLabelLambda((byte) 29);
                            composer.updateRememberedValue(rememberedLookLabel);
                        }
                        Function1 lookLabel = (Function1) rememberedLookLabel;
                        boolean lookManagerChanged = composer.changedInstance(pictureManager);
                        Object rememberedLookSetter = composer.rememberedValue();
                        if (lookManagerChanged || rememberedLookSetter == empty) {
                            rememberedLookSetter = new SettingUpdateLambda(pictureManager, (byte) 1);
                            composer.updateRememberedValue(rememberedLookSetter);
                        }
                        Function1 lookSetter = (Function1) rememberedLookSetter;
                        SettingsWidgets.choiceRow(PageLook.ENTRIES, look, lookLabel, lookSetter, null, composer, 384, 16);
                        SettingsWidgets.hint("For straightened pages: Clean takes out shadows and makes the paper white; Black & white suits text.",
                                null, composer, 6, 2);
                        // Closes the crop section's column.
                        composer.endGroup(true);
                        SharedUi.divider(PaddingModifiers.paddingSymmetricDefault(modifier, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6);

                        // About
                        SettingsWidgets.sectionHeader("About", null, composer, 6);
                        Object rememberedFirstClick = composer.rememberedValue();
                        if (rememberedFirstClick == empty) {
                            // The click lambdas are remembered without keys, so they keep the
                            // state holders captured on first composition even if others are
                            // passed later.
                            rememberedFirstClick = new CapturedLambda(firstAboutState, (byte) 29);
                            composer.updateRememberedValue(rememberedFirstClick);
                        }
                        // Makes the whole first About item clickable through the remembered
                        // lambda; the constant 15 is passed unchanged.
                        UiModifier firstAboutModifier = ModifierExtensions.clickable(modifier, false, null, (Function0) rememberedFirstClick, 15);
                        ListItems.listItem(SharedUi.ABOUT_FIRST_HEADLINE, firstAboutModifier, null, SharedUi.ABOUT_FIRST_SUPPORTING, null, null, composer, 24582, 492);
                        Object rememberedSecondClick = composer.rememberedValue();
                        if (rememberedSecondClick == empty) {
                            rememberedSecondClick = new CapturedStateLambda(secondAboutState, (byte) 0);
                            composer.updateRememberedValue(rememberedSecondClick);
                        }
                        UiModifier secondAboutModifier = ModifierExtensions.clickable(modifier, false, null, (Function0) rememberedSecondClick, 15);
                        ListItems.listItem(SharedUi.ABOUT_SECOND_HEADLINE, secondAboutModifier, SharedUi.ABOUT_SECOND_OVERLINE, SharedUi.ABOUT_SECOND_SUPPORTING, null, null, composer, 27654, 484);
                        // The third About item has no click handler. Its overline content is a
                        // remembered composable block built around the `PictureManager`.
                        ListItems.listItem(SharedUi.ABOUT_THIRD_HEADLINE, null, ComposableBlocks.remember(-259574686, new ComposableContentLambda(pictureManager, (byte) 3), composer), null, null, null, composer, 3078, 502);
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        result = unit;
                        // When skipped, nothing is rebuilt, and the composer keeps the output of
                        // the previous composition.
                        composer.skipToGroupEnd();
                    }
                    return result;
                }

            case 2:
                {
                    Function2 labelContent = (Function2) first;
                    LabelOwner labelOwner = (LabelOwner) second;
                    Function3 content = (Function3) third;
                    Function0 onClick = (Function0) fourth;
                    ContentScope scope = (ContentScope) arg0;
                    Composer composer = (Composer) arg1;
                    int changedFlags = (Integer) arg2;
                    // Same flag handling as case 1: if neither bit under mask 6 is set, `scope` is
                    // compared and 4 or 2 is recorded.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        // The label is itself composable content: it is invoked with the composer
                        // and flags 0, and it must return a `String`.
                        String label = (String) labelContent.invoke(composer, 0);
                        // A blank label is reported through `Preconditions.throwIllegalArgument`
                        // before anything is rendered.
                        if (StringChecks.isBlank(label)) {
                            Preconditions.throwIllegalArgument("Label must not be blank");
                        }
                        // Throws if `labelOwner` is null; the owner is not otherwise used here.
                        labelOwner.getClass();
                        // The rendering receives the label, `TRUE`, the scope, the content and the
                        // click callback. The scope's bits are shifted into the position this call
                        // expects: flags 4 become 4 << 9 = 0x800, which survives the 0x1c00 mask.
                        Effects.LABEL_CONTENT.render(label, Boolean.TRUE, scope, content, onClick, composer, changedFlags << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }

            case 3:
                {
                    Function0 action = (Function0) first;
                    String title = (String) second;
                    String subtitle = (String) third;
                    ItemState itemState = (ItemState) fourth;
                    ItemScope itemScope = (ItemScope) arg0;
                    Composer composer = (Composer) arg1;
                    int changedFlags = (Integer) arg2;
                    // Throws if the item scope is null; the flags are not updated from it.
                    itemScope.getClass();
                    // Here the mask is 0x11 and the skip value 16. For flags 16, the result equals
                    // 16, so with bit 1 clear the item may be skipped; for flags 0 it is built.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        // Title, subtitle and state content are each wrapped in a remembered
                        // composable block under its own key, so the blocks stay stable across
                        // recompositions.
                        ComposableBlock titleContent = ComposableBlocks.remember(-58200929, new TextContentLambda(title, (byte) 4), composer);
                        ComposableBlock subtitleContent = ComposableBlocks.remember(-851303710, new TextContentLambda(subtitle, (byte) 5), composer);
                        ComposableBlock stateContent = ComposableBlocks.remember(1747640227, new StateContentLambda(itemState, (byte) 1), composer);
                        // With a null action no action block is built, and `actionContent` stays
                        // null for `listItem`. The separate replace groups keep the two shapes
                        // apart.
                        if (action != null) {
                            composer.startReplaceGroup(-438051496);
                            actionContent = ComposableBlocks.remember(-2086787265, new ActionContentLambda(action, (byte) 3), composer);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-437882019);
                            composer.endGroup(false);
                        }
                        ListItems.listItem(titleContent, null, subtitleContent, stateContent, actionContent, null, composer, 27654, 454);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }

            case 4:
                {
                    ItemKey itemKey = (ItemKey) first;
                    ItemKey selectedKey = (ItemKey) second;
                    SelectionController controller = (SelectionController) third;
                    String description = (String) fourth;
                    Function2 content = (Function2) arg0;
                    Composer composer = (Composer) arg1;
                    int changedFlags = (Integer) arg2;
                    if ((changedFlags & 6) == 0) {
                        // Unlike the other bodies, this one compares `content` by instance when
                        // deciding the flag bits.
                        changedFlags |= composer.changedInstance(content) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        // An item counts as selected when its key matches the selected key.
                        boolean selected = LayoutHelpers.sameKey(itemKey, selectedKey);
                        MotionSpec fadeSpec = MotionSpecs.spec(MotionKind.FastEffects, composer);
                        // The click lambda is rebuilt when either the item key or the controller
                        // instance changes.
                        boolean clickChanged = composer.changed(itemKey) | composer.changedInstance(controller);
                        Object rememberedClick = composer.rememberedValue();
                        if (clickChanged || rememberedClick == empty) {
                            rememberedClick = new ClickLambda(itemKey, controller, (byte) 24);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        Function0 onClick = (Function0) rememberedClick;
                        Object rememberedAlpha = composer.rememberedValue();
                        if (rememberedAlpha == empty) {
                            // The starting alpha is set only on first composition: 0 if the item
                            // is already selected, otherwise 1. Later selection changes are
                            // animated by the effect below.
                            rememberedAlpha = SharedUi.animator(!selected ? 1.0F : 0.0F);
                            composer.updateRememberedValue(rememberedAlpha);
                        }
                        FloatAnimator alphaAnimator = (FloatAnimator) rememberedAlpha;
                        Boolean fadeKey = selected;
                        // The fade effect is rebuilt when the animator, the selected flag, the
                        // motion spec or the click lambda changes.
                        boolean fadeChanged = composer.changedInstance(alphaAnimator) | composer.changed(selected) | composer.changedInstance(fadeSpec) | composer.changed(onClick);
                        Object rememberedFade = composer.rememberedValue();
                        if (fadeChanged || rememberedFade == empty) {
                            rememberedFade = new FadeEffectLambda(alphaAnimator, selected, fadeSpec, onClick, null);
                            composer.updateRememberedValue(rememberedFade);
                        }
                        // Keyed on the boxed `selected`, so the fade effect restarts only when the
                        // selection flips for this item.
                        Effects.launchedEffect((Function2) rememberedFade, composer, fadeKey);
                        AnimatorState alphaState = alphaAnimator.state;
                        MotionSpec scaleSpec = MotionSpecs.spec(MotionKind.FastSpatial, composer);
                        Object rememberedScale = composer.rememberedValue();
                        if (rememberedScale == empty) {
                            // Like alpha, the starting scale is fixed on first composition: 0.8
                            // when selected, 1 otherwise.
                            rememberedScale = SharedUi.animator(!selected ? 1.0F : 0.8F);
                            composer.updateRememberedValue(rememberedScale);
                        }
                        FloatAnimator scaleAnimator = (FloatAnimator) rememberedScale;
                        Boolean scaleKey = selected;
                        boolean scaleChanged = composer.changedInstance(scaleAnimator) | composer.changed(selected) | composer.changedInstance(scaleSpec);
                        Object rememberedScaleEffect = composer.rememberedValue();
                        if (scaleChanged || rememberedScaleEffect == empty) {
                            rememberedScaleEffect = new ScaleEffectLambda(scaleAnimator, selected, scaleSpec, null);
                            composer.updateRememberedValue(rememberedScaleEffect);
                        }
                        // Also keyed on `selected`, so the scale animation restarts together with
                        // the fade when the selection changes.
                        Effects.launchedEffect((Function2) rememberedScaleEffect, composer, scaleKey);
                        AnimatorState scaleState = scaleAnimator.state;
                        // Both axes read the same animated value, so the item scales uniformly.
                        float scaleX = ((Number) scaleState.value.getValue()).floatValue();
                        float scaleY = ((Number) scaleState.value.getValue()).floatValue();
                        float alpha = ((Number) alphaState.value.getValue()).floatValue();
                        // Builds a fresh graphics layer from the empty modifier on every
                        // composition, with the current scale and alpha.
                        UiModifier layerModifier = GraphicsLayers.graphicsLayer(EmptyModifier.INSTANCE, scaleX, scaleY, alpha, 0.0F, null, false, 1048568);
                        // The semantics lambda is rebuilt whenever the selected flag, the key or
                        // the description changes, so accessibility services see the current
                        // state.
                        boolean semanticsChanged = composer.changed(selected) | composer.changed(itemKey) | composer.changed(description);
                        Object rememberedSemantics = composer.rememberedValue();
                        if (semanticsChanged || rememberedSemantics == empty) {
                            rememberedSemantics = new SemanticsLambda(selected, description, itemKey);
                            composer.updateRememberedValue(rememberedSemantics);
                        }
                        UiModifier semanticsModifier = SemanticsModifiers.semantics(layerModifier, false, (Function1) rememberedSemantics);
                        // The box wraps `content` with the layer and semantics modifiers; the
                        // `false` argument is passed unchanged to `Boxes.measurePolicy`.
                        BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(UiConstants.BOX_ALIGNMENT, false);
                        int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap boxLocals = composer.currentCompositionLocalMap();
                        UiModifier boxModifier = ModifierMaterializer.materialize(composer, semanticsModifier);
                        NodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, boxPolicy);
                        NodeUpdater.set(UiConstants.SET_LOCALS, composer, boxLocals);
                        Integer boxHash = boxKeyHash;
                        NodeUpdater.set(UiConstants.SET_KEY_HASH, composer, boxHash);
                        NodeUpdater.finishKeyHash(composer);
                        NodeUpdater.set(UiConstants.SET_MODIFIER, composer, boxModifier);
                        // Only the bits under 0xe are passed on to the content. For example, flags
                        // 0x16 become 0x6.
                        content.invoke(composer, changedFlags & 0xe);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }

            default:
                {
                    SolidBrush cursorBrush = (SolidBrush) first;
                    FieldFocus fieldFocus = (FieldFocus) second;
                    TextValue textValue = (TextValue) third;
                    // The selection is packed into one `long`; `SelectionRange.collapsed` and the
                    // `SelectionRange` wrapper below both read it.
                    long selection = textValue.selection;
                    TextLayoutHolder layoutHolder = (TextLayoutHolder) fourth;
                    UiModifier receiver = (UiModifier) arg0;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    composer.startReplaceGroup(-84507373);
                    boolean blinkEnabled = (Boolean) composer.consume(Locals.LOCAL_CURSOR_BLINK);
                    boolean blinkChanged = composer.changed(blinkEnabled);
                    Object rememberedCursor = composer.rememberedValue();
                    // The blink state is rebuilt only when the cursor-blink setting from the
                    // composition local changes.
                    if (blinkChanged || rememberedCursor == empty) {
                        rememberedCursor = new CursorBlinkState(blinkEnabled);
                        composer.updateRememberedValue(rememberedCursor);
                    }
                    CursorBlinkState cursorState = (CursorBlinkState) rememberedCursor;
                    // When `cursorBrush.color` is exactly 16L, the cursor is never drawn, whatever
                    // the focus state.
                    int brushHasColor = cursorBrush.color == 16L ? 0 : 1;
                    // Draws a cursor only when all four hold: the window is focused, the field has
                    // focus, the selection is collapsed, and the brush has a drawable color.
                    // Otherwise the empty modifier is returned.
                    if (((WindowStatusImpl) (WindowStatus) composer.consume(Locals.LOCAL_WINDOW_STATUS)).isWindowFocused() && fieldFocus.hasFocus() && SelectionRange.collapsed(selection) && brushHasColor != 0) {
                        composer.startReplaceGroup(-707487962);
                        AnnotatedText text = textValue.text;
                        SelectionRange selectionRange = new SelectionRange(selection);
                        boolean cursorChanged = composer.changedInstance(cursorState);
                        Object rememberedBlink = composer.rememberedValue();
                        // The blink lambda is rebuilt only when the blink state instance changes.
                        if (cursorChanged || rememberedBlink == empty) {
                            rememberedBlink = new BlinkLambda(cursorState, null, (byte) 10);
                            composer.updateRememberedValue(rememberedBlink);
                        }
                        // Keyed on the text and the caret range, so typing or moving the caret
                        // restarts the blink cycle.
                        Effects.launchedEffectTwoKeys(text, selectionRange, (Function2) rememberedBlink, composer);
                        // The draw lambda is rebuilt when the blink state, the layout holder, the
                        // text value, the focus or the brush changes, so the cursor is drawn with
                        // current data.
                        boolean drawChanged = composer.changedInstance(cursorState) | composer.changedInstance(layoutHolder) | composer.changed(textValue) | composer.changedInstance(fieldFocus) | composer.changed(cursorBrush);
                        Object rememberedDraw = composer.rememberedValue();
                        if (drawChanged || rememberedDraw == empty) {
                            rememberedDraw = new CursorDrawLambda(cursorState, layoutHolder, textValue, fieldFocus, cursorBrush);
                            composer.updateRememberedValue(rememberedDraw);
                        }
                        // Only here does the method return a modifier built on `receiver`. It
                        // draws the field's content plus the cursor.
                        modifier = ModifierExtensions.drawWithContent(receiver, (Function1) rememberedDraw);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-705473241);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    // Returns either the empty modifier or the cursor-drawing modifier built on
                    // `receiver`; the caller decides how to combine it.
                    return modifier;
                }
        }
    }
}
