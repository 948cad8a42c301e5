/*
 * Emits the controls of a resize-and-convert screen through the ComposerImpl composer, with kind choosing
 * the block: 0 action buttons, 1 scale mode and its size inputs, 2 format, quality and file size
 * limit, 3 title and picture count, 4 a row of four actions, 5 a container around block 0, 6 the
 * result summary and hints, any other value the picked image's name. Every block reads and writes
 * state only through the shared ResizeSession. Each callback is cached in the composer and
 * rebuilt only when the loader changes, so repeated passes reuse the same instances.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ResizeOptionsContent implements Function2Adapter {
   /**
    * Picks the block that h emits; case 5 creates a kind-0 instance on the same loader, so one
    * block can nest inside another.
    */
   public final byte kind;
   public final ResizeSession loader;

   public ResizeOptionsContent(ResizeSession loader, byte kind) {
      super();
      this.kind = kind;
      this.loader = loader;
   }

   /**
    * composerArg must be the ComposerImpl composer and changedArg a boxed Integer change mask; each case
    * casts them itself, so an argument of the wrong type fails at that cast.
    */
   @Override
   public final Object h(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      // ComposerEmptyMarker.EMPTY marks a cache slot with nothing stored yet: whenever K() returns it, a new value is
      // built and saved with e0.
      ComposerSlotMarker empty = ComposerEmptyMarker.EMPTY;
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      LayoutNodeFactory nodeFactory = PlacementLayoutNode.CONSTRUCTOR;
      kotlin.Unit result = Unit.INSTANCE;
      ResizeSession loader = this.loader;
      // Starts true so that a ratio never stored before counts as changed; only the ratio button
      // in case 1 can clear it.
      boolean ratioChanged = true;
      switch (kind) {
         case 0: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int changed = (Integer)changedArg;
            // N receives bit 0 of changed and whether the low two bits differ from 2, e.g. changed
            // = 2 gives (0, false) and changed = 3 gives (1, true); when N returns false, the
            // block emits nothing and only calls Q().
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               ModifierChain rowModifier = PaddingAndTagModifiers.padding(ModifierExtras.fillMaxWidth(SizeModifierFactory.FILL_MAX_WIDTH), 12.0F, 8.0F);
               RowMeasurePolicy rowPolicy = RowMeasurePolicyFactory.measurePolicy(new SpacedAlignedArrangement(8.0F, new SpacedByAlignment((byte)1)), NodeSettersAndAlignments.TOP, composer, 6);
               int keyHash = Long.hashCode(composer.T);
               PersistentCompositionLocalMap locals = composer.l();
               ModifierChain materialized = MaterializeAndIconButton.materialize(composer, rowModifier);
               // Node emission keeps a fixed order: Y opens the node, k creates it from
               // nodeFactory when composer.S is set or h0 reuses the existing one, and OpenNodeUpdater.set then
               // writes the layout policy, locals, key hash and modifier. Each Y must be matched
               // by the p(true) that ends the block, and cases 1, 3, 4 and 6 repeat the same
               // order.
               composer.Y();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.h0();
               }

               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MEASURE_POLICY, composer, rowPolicy);
               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_COMPOSITION_LOCALS, composer, locals);
               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_KEY_HASH, composer, keyHash);
               OpenNodeUpdater.updateKeyHash(composer);
               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MODIFIER, composer, materialized);
               boolean hasSize;
               // hasSize becomes true once getLoadedSize() returns a value, and it is passed as
               // the third argument to both ButtonsAndArrangements action calls below.
               if (loader.getLoadedSize() != null) {
                  hasSize = true;
               } else {
                  hasSize = false;
               }

               ModifierChain firstModifier = RowScopeInstance.weight();
               // Cache pattern used throughout: h(loader) reports whether the loader differs from
               // the one last recorded, and K() reads the stored callback. A new ResizeButtonAction is built and
               // stored with e0 only when the loader changed or the slot is empty.
               boolean loaderChanged = composer.h(loader);
               Object firstAction = composer.K();
               if (loaderChanged || firstAction == empty) {
                  // Kind 4 serves the first action and kind 5 the second, so the two buttons never
                  // share a cached callback.
                  firstAction = new ResizeButtonAction(loader, (byte)4);
                  composer.e0(firstAction);
               }

               ButtonsAndArrangements.button((Function0Adapter)firstAction, firstModifier, hasSize, null, null, null, null, null, CrossAxisAlignment.rememberComposableLambda(-1111793591, new SaveButtonLabel(loader, (byte)8), composer), composer, 805306368, 504);
               // The second action appears only for a single image; each branch opens its own
               // keyed group with V and closes it with p(false), so both leave the group depth
               // unchanged.
               if (!loader.hasMultipleImages()) {
                  composer.V(-1401969685);
                  ModifierChain secondModifier = RowScopeInstance.weight();
                  boolean secondChanged = composer.h(loader);
                  Object secondAction = composer.K();
                  if (secondChanged || secondAction == empty) {
                     secondAction = new ResizeButtonAction(loader, (byte)5);
                     composer.e0(secondAction);
                  }

                  ButtonsAndArrangements.outlinedButton((Function0Adapter)secondAction, secondModifier, hasSize, null, null, null, null, BuildersAndHomeScreen.SHARE_LABEL, composer, 805306368, 504);
                  composer.p(false);
               } else {
                  composer.V(-1401580759);
                  composer.p(false);
               }

               // Closes the row node opened by Y at the start of this block.
               composer.p(true);
            } else {
               composer.Q();
            }

            return result;
         }
         case 1: {
            SnapshotMutableStateImpl maxSide = loader.maxSide;
            SnapshotMutableStateImpl modeState = loader.scaleMode;
            ComposerImpl composer = (ComposerImpl)composerArg;
            int changed = (Integer)changedArg;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               ScaleMode currentMode = (ScaleMode)modeState.getValue();
               Object modeLabelCached = composer.K();
               if (modeLabelCached == empty) {
                  // The label transform does not depend on the loader, so it is built only when
                  // the slot is empty and never rebuilt.
                  modeLabelCached = new ToStringTransform((byte)10);
                  composer.e0(modeLabelCached);
               }

               Function1Adapter modeLabel = (Function1Adapter)modeLabelCached;
               boolean modeChanged = composer.h(loader);
               Object onModeCached = composer.K();
               if (modeChanged || onModeCached == empty) {
                  onModeCached = new ActionRef(loader, (byte)9);
                  composer.e0(onModeCached);
               }

               Function1Adapter onMode = (Function1Adapter)onModeCached;
               ResizeControls.choiceRow(ScaleMode.entries, currentMode, modeLabel, onMode, null, composer, 384, 16);
               // The ordinal is read from scaleMode itself: 0 shows the percent slider and
               // presets, 1 the longest-side field and steps, and 2 the exact width and height
               // fields.
               int ordinal = ((ScaleMode)modeState.getValue()).ordinal();
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal == 2) {
                        composer.V(-883263749);
                        // Only the width and height fields sit inside this row node, which closes
                        // after the height field; the keep-shape switch and ratio button follow
                        // outside it.
                        RowMeasurePolicy rowPolicy = RowMeasurePolicyFactory.measurePolicy(new SpacedAlignedArrangement(8.0F, new SpacedByAlignment((byte)1)), NodeSettersAndAlignments.TOP, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        PersistentCompositionLocalMap locals = composer.l();
                        ModifierChain materialized = MaterializeAndIconButton.materialize(composer, modifier);
                        composer.Y();
                        if (composer.S) {
                           composer.k(nodeFactory);
                        } else {
                           composer.h0();
                        }

                        OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MEASURE_POLICY, composer, rowPolicy);
                        OpenNodeUpdater.set(NodeSettersAndAlignments.SET_COMPOSITION_LOCALS, composer, locals);
                        OpenNodeUpdater.set(NodeSettersAndAlignments.SET_KEY_HASH, composer, keyHash);
                        OpenNodeUpdater.updateKeyHash(composer);
                        OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MODIFIER, composer, materialized);
                        // Width comes from getTargetWidth(), while height is read directly from
                        // the targetHeight state. Both fields get FieldIntStepRange(1, 12000, 1) and the unit
                        // px, and they write through ActionRef kinds 14 and 7.
                        int width = loader.getTargetWidth();
                        boolean widthChanged = composer.h(loader);
                        Object onWidth = composer.K();
                        if (widthChanged || onWidth == empty) {
                           onWidth = new ActionRef(loader, (byte)14);
                           composer.e0(onWidth);
                        }

                        ResizeControls.numberField("Width", width, (Function1Adapter)onWidth, RowScopeInstance.weight(), new FieldIntStepRange(1, 12000, 1), "px", composer, 196614);
                        int height = ((Number)loader.targetHeight.getValue()).intValue();
                        boolean heightChanged = composer.h(loader);
                        Object onHeight = composer.K();
                        if (heightChanged || onHeight == empty) {
                           onHeight = new ActionRef(loader, (byte)7);
                           composer.e0(onHeight);
                        }

                        ResizeControls.numberField("Height", height, (Function1Adapter)onHeight, RowScopeInstance.weight(), new FieldIntStepRange(1, 12000, 1), "px", composer, 196614);
                        composer.p(true);
                        // The switch reflects keepAspect and writes through ActionRef kind 8; its
                        // help text describes what both positions do.
                        boolean keepShape = loader.keepAspect.getValue();
                        boolean keepChanged = composer.h(loader);
                        Object onKeepShape = composer.K();
                        if (keepChanged || onKeepShape == empty) {
                           onKeepShape = new ActionRef(loader, (byte)8);
                           composer.e0(onKeepShape);
                        }

                        ResizeControls.switchRow("Keep the shape", keepShape, (Function1Adapter)onKeepShape, "On: the picture fits inside this size. Off: it is stretched to exactly this size.", false, composer, 3078);
                        // The ratio is cropSize.e truncated to an int, divided by cropSize.f as a
                        // double: e = 1200 and f = 800 give 1.5. Without a crop size, the ratio
                        // stays null and no ratio button is emitted.
                        SizePair cropSize = loader.getCropSize();
                        Number ratio;
                        if (cropSize != null) {
                           ratio = ((Number)cropSize.e).intValue() / ((Number)cropSize.f).doubleValue();
                        } else {
                           ratio = null;
                        }

                        if (ratio == null) {
                           composer.V(-882710896);
                           composer.p(false);
                        } else {
                           composer.V(-882710895);
                           double ratioValue = ratio.doubleValue();
                           if (!loader.hasMultipleImages()) {
                              composer.V(1177882181);
                              boolean loaderChanged = composer.h(loader);
                              // C() returns the value stored on the previous pass. If it is a
                              // Double equal to ratioValue, ratioChanged is cleared; otherwise f0
                              // stores the new ratio. With the same loader and 1.5 on both passes,
                              // the cached RatioHeightSetter is reused, while a new crop ratio rebuilds it.
                              Object previous = composer.C();
                              if (previous instanceof Double && ratioValue == ((Number)previous).doubleValue()) {
                                 ratioChanged = false;
                              } else {
                                 composer.f0(ratioValue);
                              }

                              boolean invalid = loaderChanged | ratioChanged;
                              Object onApplyRatio = composer.K();
                              if (invalid || onApplyRatio == empty) {
                                 onApplyRatio = new RatioHeightSetter(loader, ratioValue);
                                 composer.e0(onApplyRatio);
                              }

                              ButtonsAndArrangements.filledIconButton((Function0Adapter)onApplyRatio, null, false, null, null, null, BuildersAndHomeScreen.MATCH_HEIGHT_LABEL, composer, 805306368, 510);
                              composer.p(false);
                           } else {
                              composer.V(1178120509);
                              composer.p(false);
                           }

                           // Closes the ratio group opened with key -882710895, after the inner
                           // single-image group has already been closed.
                           composer.p(false);
                        }

                        // Closes the group opened for ordinal 2 with key -883263749.
                        composer.p(false);
                     } else {
                        composer.V(-2106731328);
                        composer.p(false);
                        NoWhenBranchThrower.throwNoWhenBranch();
                        result = null;
                     }
                  } else {
                     composer.V(-883819455);
                     // The longest-side field accepts 16 to 12000 px. The same maxSide value is
                     // passed as the selection to the widthSteps choice row, and the field and the
                     // row write through separate ActionRef kinds, 12 and 13.
                     int longest = ((Number)maxSide.getValue()).intValue();
                     boolean longestChanged = composer.h(loader);
                     Object onLongest = composer.K();
                     if (longestChanged || onLongest == empty) {
                        onLongest = new ActionRef(loader, (byte)12);
                        composer.e0(onLongest);
                     }

                     ResizeControls.numberField("Longest side", longest, (Function1Adapter)onLongest, SizeModifierFactory.FILL_MAX_WIDTH, new FieldIntStepRange(16, 12000, 1), "px", composer, 199686);
                     List steps = ResizeSession.widthSteps;
                     Integer selected = ((Number)maxSide.getValue()).intValue();
                     Object stepLabelCached = composer.K();
                     if (stepLabelCached == empty) {
                        stepLabelCached = new ToStringTransform((byte)13);
                        composer.e0(stepLabelCached);
                     }

                     Function1Adapter stepLabel = (Function1Adapter)stepLabelCached;
                     boolean stepChanged = composer.h(loader);
                     Object onStep = composer.K();
                     if (stepChanged || onStep == empty) {
                        onStep = new ActionRef(loader, (byte)13);
                        composer.e0(onStep);
                     }

                     ResizeControls.choiceRow(steps, selected, stepLabel, (Function1Adapter)onStep, null, composer, 384, 16);
                     composer.p(false);
                  }
               } else {
                  composer.V(-884151775);
                  // The percent slider reads getQuality() with bounds 5 to 300 and is passed 100.
                  // The preset row below shows the same value among 25, 50, 75, 100, 150 and 200,
                  // through its own ActionRef kind 11, separate from the slider's kind 10.
                  int percent = loader.getQuality();
                  FieldIntStepRange range = new FieldIntStepRange(5, 300, 1);
                  boolean percentChanged = composer.h(loader);
                  Object onPercentCached = composer.K();
                  if (percentChanged || onPercentCached == empty) {
                     onPercentCached = new ActionRef(loader, (byte)10);
                     composer.e0(onPercentCached);
                  }

                  Function1Adapter onPercent = (Function1Adapter)onPercentCached;
                  Object percentLabel = composer.K();
                  if (percentLabel == empty) {
                     percentLabel = new ToStringTransform((byte)11);
                     composer.e0(percentLabel);
                  }

                  ResizeControls.sliderRow("Size", percent, range, onPercent, 100, (Function1Adapter)percentLabel, composer, 221190, 0);
                  List presets = MaterializeAndIconButton.listOf(new Integer[]{25, 50, 75, 100, 150, 200});
                  Integer selected = loader.getQuality();
                  Object presetLabelCached = composer.K();
                  if (presetLabelCached == empty) {
                     presetLabelCached = new ToStringTransform((byte)12);
                     composer.e0(presetLabelCached);
                  }

                  Function1Adapter presetLabel = (Function1Adapter)presetLabelCached;
                  boolean presetChanged = composer.h(loader);
                  Object onPreset = composer.K();
                  if (presetChanged || onPreset == empty) {
                     onPreset = new ActionRef(loader, (byte)11);
                     composer.e0(onPreset);
                  }

                  ResizeControls.choiceRow(presets, selected, presetLabel, (Function1Adapter)onPreset, null, composer, 390, 16);
                  composer.p(false);
               }
            } else {
               composer.Q();
            }

            return result;
         }
         case 2: {
            SnapshotMutableStateImpl maxSizeKb = loader.maxSizeKb;
            ComposerImpl composer = (ComposerImpl)composerArg;
            int changed = (Integer)changedArg;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               // The format row lists every ImageFormat entry. The hint under it is built from
               // getFormat() again, so it follows the value the loader holds at that moment.
               ImageFormat format = loader.getFormat();
               Object formatLabelCached = composer.K();
               if (formatLabelCached == empty) {
                  formatLabelCached = new ToStringTransform((byte)7);
                  composer.e0(formatLabelCached);
               }

               Function1Adapter formatLabel = (Function1Adapter)formatLabelCached;
               boolean formatChanged = composer.h(loader);
               Object onFormatCached = composer.K();
               if (formatChanged || onFormatCached == empty) {
                  onFormatCached = new ActionRef(loader, (byte)2);
                  composer.e0(onFormatCached);
               }

               Function1Adapter onFormat = (Function1Adapter)onFormatCached;
               ResizeControls.choiceRow(ImageFormat.ENTRIES, format, formatLabel, onFormat, null, composer, 384, 16);
               ResizeControls.hint(ResizeControls.formatHint(loader.getFormat()), null, composer, 0, 2);
               // The quality slider appears only when the format reports supportsQuality and no
               // size limit is set in maxSizeKb; with a limit, the switch text below states that
               // the best fitting quality is chosen.
               if (loader.getFormat().supportsQuality && (Integer)maxSizeKb.getValue() == null) {
                  composer.V(-714869531);
                  // The slider value comes from getDensityScale(), with bounds FieldIntStepRange(10, 100, 1),
                  // the value 90 passed, and changes sent through ActionRef kind 3.
                  int quality = loader.getDensityScale();
                  FieldIntStepRange range = new FieldIntStepRange(10, 100, 1);
                  boolean qualityChanged = composer.h(loader);
                  Object onQualityCached = composer.K();
                  if (qualityChanged || onQualityCached == empty) {
                     onQualityCached = new ActionRef(loader, (byte)3);
                     composer.e0(onQualityCached);
                  }

                  Function1Adapter onQuality = (Function1Adapter)onQualityCached;
                  Object qualityLabel = composer.K();
                  if (qualityLabel == empty) {
                     qualityLabel = new ToStringTransform((byte)8);
                     composer.e0(qualityLabel);
                  }

                  ResizeControls.sliderRow("Quality", quality, range, onQuality, 90, (Function1Adapter)qualityLabel, composer, 221190, 0);
                  composer.p(false);
               } else {
                  composer.V(-714720576);
                  composer.p(false);
               }

               // limited is true exactly when maxSizeKb holds a value, so the switch position and
               // the limit inputs below always agree.
               boolean limited = (Integer)maxSizeKb.getValue() != null;
               boolean limitChanged = composer.h(loader);
               Object onLimit = composer.K();
               if (limitChanged || onLimit == empty) {
                  onLimit = new ActionRef(loader, (byte)4);
                  composer.e0(onLimit);
               }

               ResizeControls.switchRow("Largest file size", limited, (Function1Adapter)onLimit, "The best quality that fits is chosen; if needed the picture is made smaller too.", false, composer, 3078);
               Number limit = (Integer)maxSizeKb.getValue();
               // With maxSizeKb holding, for example, 500, both the At most field (bounds 10 to
               // 100000 KB) and the scaleSteps row show 500; with no limit, only an empty group is
               // emitted.
               if (limit == null) {
                  composer.V(-714420807);
                  composer.p(false);
               } else {
                  composer.V(-714420806);
                  int limitKb = limit.intValue();
                  boolean limitKbChanged = composer.h(loader);
                  Object onLimitKb = composer.K();
                  if (limitKbChanged || onLimitKb == empty) {
                     onLimitKb = new ActionRef(loader, (byte)5);
                     composer.e0(onLimitKb);
                  }

                  ResizeControls.numberField("At most", limitKb, (Function1Adapter)onLimitKb, SizeModifierFactory.FILL_MAX_WIDTH, new FieldIntStepRange(10, 100000, 1), "KB", composer, 199686);
                  List steps = ResizeSession.scaleSteps;
                  Integer selected = limitKb;
                  Object stepLabelCached = composer.K();
                  if (stepLabelCached == empty) {
                     stepLabelCached = new ToStringTransform((byte)9);
                     composer.e0(stepLabelCached);
                  }

                  Function1Adapter stepLabel = (Function1Adapter)stepLabelCached;
                  boolean stepChanged = composer.h(loader);
                  Object onStep = composer.K();
                  if (stepChanged || onStep == empty) {
                     onStep = new ActionRef(loader, (byte)6);
                     composer.e0(onStep);
                  }

                  ResizeControls.choiceRow(steps, selected, stepLabel, (Function1Adapter)onStep, null, composer, 384, 16);
                  composer.p(false);
               }
            } else {
               composer.Q();
            }

            return result;
         }
         case 3: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int changed = (Integer)changedArg;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               ColumnMeasureSpec columnPolicy = ColumnMeasurePolicies.measurePolicy(ButtonsAndArrangements.COLUMN_TOP, NodeSettersAndAlignments.START, composer, 0);
               int keyHash = Long.hashCode(composer.T);
               PersistentCompositionLocalMap locals = composer.l();
               ModifierChain materialized = MaterializeAndIconButton.materialize(composer, modifier);
               composer.Y();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.h0();
               }

               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MEASURE_POLICY, composer, columnPolicy);
               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_COMPOSITION_LOCALS, composer, locals);
               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_KEY_HASH, composer, keyHash);
               OpenNodeUpdater.updateKeyHash(composer);
               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MODIFIER, composer, materialized);
               // The title text is emitted first in the column, and the picture count hint below
               // it only when several images are loaded.
               MaterialText.text("Resize & convert", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
               if (loader.hasMultipleImages()) {
                  composer.V(979139887);
                  int count = loader.images.size();
                  // The singular text is used only for a count of exactly one; 3 gives "3
                  // pictures".
                  ResizeControls.hint(count == 1 ? "1 picture" : count + " pictures", null, composer, 0, 2);
               } else {
                  composer.V(288603867);
               }

               // Closes whichever of the two keyed groups was opened above, before p(true) ends
               // the column node.
               composer.p(false);
               composer.p(true);
            } else {
               composer.Q();
            }

            return result;
         }
         case 4: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int changed = (Integer)changedArg;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               VerticalAlignment alignment = NodeSettersAndAlignments.CENTER_VERTICALLY;
               RowMeasurePolicy rowPolicy = RowMeasurePolicyFactory.measurePolicy(ButtonsAndArrangements.ROW_START, alignment, composer, 48);
               int keyHash = Long.hashCode(composer.T);
               PersistentCompositionLocalMap locals = composer.l();
               ModifierChain materialized = MaterializeAndIconButton.materialize(composer, modifier);
               composer.Y();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.h0();
               }

               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MEASURE_POLICY, composer, rowPolicy);
               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_COMPOSITION_LOCALS, composer, locals);
               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_KEY_HASH, composer, keyHash);
               OpenNodeUpdater.updateKeyHash(composer);
               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MODIFIER, composer, materialized);
               // Four ResizeButtonAction callbacks of kinds 0 to 3 are cached separately, but each is invalidated
               // by the same loader check. The first two go to MaterializeAndIconButton.iconButton and the last two to ButtonsAndArrangements.COLUMN_TOP,
               // with an 8-wide spacer from SizeModifierFactory.width between the pairs.
               boolean firstChanged = composer.h(loader);
               Object firstAction = composer.K();
               if (firstChanged || firstAction == empty) {
                  firstAction = new ResizeButtonAction(loader, (byte)0);
                  composer.e0(firstAction);
               }

               MaterializeAndIconButton.iconButton((Function0Adapter)firstAction, null, false, null, null, BuildersAndHomeScreen.TURN_LEFT_ICON, composer, 1572864, 62);
               boolean secondChanged = composer.h(loader);
               Object secondAction = composer.K();
               if (secondChanged || secondAction == empty) {
                  secondAction = new ResizeButtonAction(loader, (byte)1);
                  composer.e0(secondAction);
               }

               MaterializeAndIconButton.iconButton((Function0Adapter)secondAction, null, false, null, null, BuildersAndHomeScreen.TURN_RIGHT_ICON, composer, 1572864, 62);
               OpenNodeUpdater.spacer(composer, SizeModifierFactory.width(modifier, 8.0F));
               boolean thirdChanged = composer.h(loader);
               Object thirdAction = composer.K();
               if (thirdChanged || thirdAction == empty) {
                  thirdAction = new ResizeButtonAction(loader, (byte)2);
                  composer.e0(thirdAction);
               }

               ButtonsAndArrangements.filledIconButton((Function0Adapter)thirdAction, null, false, null, null, null, BuildersAndHomeScreen.MIRROR_HORIZONTAL_ICON, composer, 805306368, 510);
               boolean fourthChanged = composer.h(loader);
               Object fourthAction = composer.K();
               if (fourthChanged || fourthAction == empty) {
                  fourthAction = new ResizeButtonAction(loader, (byte)3);
                  composer.e0(fourthAction);
               }

               ButtonsAndArrangements.filledIconButton((Function0Adapter)fourthAction, null, false, null, null, null, BuildersAndHomeScreen.MIRROR_VERTICAL_ICON, composer, 805306368, 510);
               composer.p(true);
            } else {
               composer.Q();
            }

            return result;
         }
         case 5: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int changed = (Integer)changedArg;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               // Places a kind-0 ResizeOptionsContent, the action row of case 0, as the content of
               // BottomAppBar.bottomAppBar under the fixed key 368171293, with 3.0F passed.
               BottomAppBar.bottomAppBar(null, null, 0L, 0L, 3.0F, 0.0F, null, CrossAxisAlignment.rememberComposableLambda(368171293, new ResizeOptionsContent(loader, (byte)0), composer), composer, 12607488, 111);
            } else {
               composer.Q();
            }

            return result;
         }
         case 6: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int changed = (Integer)changedArg;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               // lastInfo is read once before the row, so the summary text and the fits warning
               // below use the same SizeInfo.
               SizeInfo info = loader.lastInfo.getValue();
               VerticalAlignment alignment = NodeSettersAndAlignments.CENTER_VERTICALLY;
               RowMeasurePolicy rowPolicy = RowMeasurePolicyFactory.measurePolicy(ButtonsAndArrangements.ROW_START, alignment, composer, 48);
               int keyHash = Long.hashCode(composer.T);
               PersistentCompositionLocalMap locals = composer.l();
               ModifierChain materialized = MaterializeAndIconButton.materialize(composer, modifier);
               composer.Y();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.h0();
               }

               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MEASURE_POLICY, composer, rowPolicy);
               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_COMPOSITION_LOCALS, composer, locals);
               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_KEY_HASH, composer, keyHash);
               OpenNodeUpdater.updateKeyHash(composer);
               OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MODIFIER, composer, materialized);
               // While calculating is true, a CircularProgressIndicator indicator of size 18 and an 8-wide spacer
               // precede the text. The text still shows the last info, or the calculating text
               // when there is none yet.
               if (loader.calculating.getValue()) {
                  composer.V(-6933771);
                  CircularProgressIndicator.circularProgressIndicator(SizeModifierFactory.size(modifier, 18.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
                  OpenNodeUpdater.spacer(composer, SizeModifierFactory.width(modifier, 8.0F));
                  composer.p(false);
               } else {
                  composer.V(-6772323);
                  composer.p(false);
               }

               String text;
               if (info == null) {
                  text = "Calculating\u2026";
               } else {
                  int width = info.width;
                  int height = info.height;
                  long bytes = info.bytes;
                  Integer quality = info.quality;
                  String dimensions = ResizeControls.formatDimensions(width, height);
                  String size = ResizeControls.formatBytes(bytes);
                  String qualityText = quality != null ? " \u00b7 quality " + quality + " %" : "";
                  // For width 800, height 600, bytes 150000 and quality 80, the text is
                  // formatDimensions(800, 600) + " · " + formatBytes(150000) + " · quality 80 %";
                  // a null quality drops the last part.
                  text = new StringBuilder(dimensions).append(" \u00b7 ").append(size).append(qualityText).toString();
               }

               MaterialText.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypographyHolder)composer.j(ThemeCompositionLocal.LOCAL)).b.j, composer, 0, 0, 131070);
               composer.p(true);
               // The warning needs an existing result whose fits flag is false; while info is
               // null, nothing is warned.
               if (info != null && !info.fits) {
                  composer.V(-1125966303);
                  ResizeControls.hint("This file size can't be reached; this is the smallest result.", null, composer, 6, 2);
               } else {
                  composer.V(-545186271);
               }

               composer.p(false);
               // This hint sits outside every conditional group, so it is emitted on each pass of
               // this block.
               ResizeControls.hint("Saved pictures never contain the location or other photo details. (Settings \u2192 Keep the date taken.)", null, composer, 6, 2);
            } else {
               composer.Q();
            }

            return result;
         }
         default: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int changed = (Integer)changedArg;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               // Shows the name of the PickedImage that CollectionsKt.first takes from loader.images.
               MaterialText.text(CollectionsKt.first(loader.images).name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.Q();
            }

            return result;
         }
      }
   }
}
