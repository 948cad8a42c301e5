/*
 * Implements one three-argument callback whose behavior is picked by kind, so a single class
 * serves as many small composable bodies and two layout measure lambdas. Composable kinds receive
 * a scope, a composer and an Integer of change bits. They ask the composer through N whether to
 * emit, call Q instead when it declines, and always return Unit.INSTANCE. Kinds 1 and 2 instead take a
 * measuring scope, a measurable and packed constraints, and return a layout result. Kinds 3 and 4
 * keep a state holder in the composer's slots and emit a box node showing whatever composable the
 * holder contains. The rest emit button labels, either text alone or an icon, a spacer and text.
 */
package unnamed;

import kotlin.Unit;

public final class ActionBarRenderer implements Function3Adapter {
    // Selects which of the composable bodies below this instance renders.
    public final byte kind;

    public ActionBarRenderer(byte kind) {
        this.kind = kind;
    }

    /**
     * The long argument is discarded, so both constructors leave kind as the only state.
     */
    public ActionBarRenderer(long ignored, byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object arg1, Object arg2, Object arg3) {
        // Values 0 to 28 have their own case. Every other byte, including negative ones, falls to
        // the default Save label.
        switch (this.kind) {
            case 0: {
                SurfaceScope scope = (SurfaceScope) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                // Bits masked by 0x6 carry the scope's change state. When both are zero the state
                // is unknown, so the composer compares the scope with its stored value and records
                // 0x4 if it differs or 0x2 if not.
                if ((changed & 0x6) == 0) {
                    changed |= composer.f(scope) ? 0x4 : 0x2;
                }
                // N gets bit 0 and whether bits 0x13 differ from 0x12. For example, changed = 0x12
                // gives (0x12 & 0x13) == 0x12, so the second argument is false.
                if (composer.N(changed & 0x1, (0x13 & changed) != 0x12)) {
                    // Builds an empty box that fills the width, has BAR_HEIGHT and vertical
                    // padding BAR_VERTICAL_PADDING, and is backed with the scope's color in a
                    // rectangle shape.
                    Boxes.emptyBox(Backgrounds.background(Sizing.height(Paddings.symmetric(EmptyModifierHolder.DEFAULT, 0.0f, Dimens.BAR_VERTICAL_PADDING, 0x1).c(Sizing.FILL_WIDTH), Dimens.BAR_HEIGHT), scope.color, CommonShapes.RECTANGLE), composer, 0x0);
                } else {
                    // Q is called only on the path where the bar is not emitted.
                    composer.Q();
                }
                // Every composable kind returns Unit.INSTANCE, whether or not it emitted anything.
                return Unit.INSTANCE;
            }

            case 1: {
                MeasuringScope scope = (MeasuringScope) arg1;
                MeasurableNode measurable = (MeasurableNode) arg2;
                PackedConstraints constraints = (PackedConstraints) arg3;
                // The padding p comes from rounding 10.0f through the scope, so its pixel value
                // depends on that scope.
                int padding = scope.roundToPx(10.0f);
                long value = constraints.value;
                // The child is measured with constraints offset by 2p on the first axis only. With
                // p = 20 the offset is 40.
                MeasuredItem item = measurable.measure(ConstraintsOps.offset(value, padding << 0x1, 0));
                // The reported width is the child's width minus 2p, so a 300-wide child with p =
                // 20 reports 260. The height passes through unchanged, and OffsetPlacement
                // receives the child and p.
                return scope.layout(item.width - (padding << 0x1), item.height, NoAlignmentLines.INSTANCE, new OffsetPlacement(item, padding, (byte) 0));

            }
            case 2: {
                MeasuringScope scope = (MeasuringScope) arg1;
                MeasurableNode measurable = (MeasurableNode) arg2;
                PackedConstraints constraints = (PackedConstraints) arg3;
                int padding = scope.roundToPx(10.0f);
                long value = constraints.value;
                // Mirrors kind 1 on the other axis: the 2p offset and the subtraction apply to the
                // height, and OffsetPlacement gets variant 1 instead of 0.
                MeasuredItem item = measurable.measure(ConstraintsOps.offset(value, 0, padding << 0x1));
                return scope.layout(item.width, item.height - (padding << 0x1), NoAlignmentLines.INSTANCE, new OffsetPlacement(item, padding, (byte) 1));

            }

            case 3: {
                BoxContentScope scope = (BoxContentScope) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                // V opens a group keyed 1575598419 and p(false) closes it before the slot is read.
                composer.V(1575598419);
                composer.p(false);
                // K returns the value in the current slot. Seeing the defaultSpec marker means
                // nothing is stored yet, so a mutable state holding null is created and saved with
                // e0. The holder is only created when the marker is seen.
                Object object = composer.K();
                if (object == DefaultSpecs.defaultSpec) {
                    object = MutableStateFactory.mutableStateOf(null);
                    composer.e0(object);
                }
                MutableValueHolder holder = (MutableStateHolder) object;
                IntrinsicMeasurePolicy measure = Boxes.measurePolicy(ThemeSentinel.CENTER_ALIGNMENT, false);
                // Long.hashCode folds the composer's long T into an int by XOR-ing its two 32-bit
                // halves.
                int keyHash = Long.hashCode(composer.T);
                LocalValueMap locals = composer.l();
                ModifierChain modifier = ByteUtils.materialize(composer, EmptyModifierHolder.DEFAULT);
                // The node is built between Y and the closing p(true). When S is set a new node is
                // created through k(PlacementLayoutNode.CONSTRUCTOR); otherwise h0 is called instead.
                composer.Y();
                if (composer.S) {
                    composer.k(PlacementLayoutNode.CONSTRUCTOR);
                } else {
                    composer.h0();
                }
                // The node receives, in this order, the centered measure policy, the composer's
                // local values, the key hash and the modifier, with updateKeyHash run before the
                // modifier is set.
                NodeUpdates.set(ThemeSentinel.SET_MEASURE_POLICY, composer, measure);
                NodeUpdates.set(ThemeSentinel.SET_COMPOSITION_LOCALS, composer, locals);
                Integer num = keyHash;
                NodeUpdates.set(ThemeSentinel.SET_KEY_HASH, composer, num);
                NodeUpdates.updateKeyHash(composer);
                NodeUpdates.set(ThemeSentinel.SET_MODIFIER, composer, modifier);
                // The holder starts out null, so the box stays empty until a composable is stored
                // in it. Each branch opens a group with its own key, and p(false) then closes it.
                Function2Adapter content = (Function2Adapter) holder.getValue();
                if (content == null) {
                    composer.V(2094511935);
                } else {
                    composer.V(1037396226);
                    content.h(composer, 0x0);
                }
                composer.p(false);
                // The first p(false) closes the content group. p(true) closes the node opened
                // after Y.
                composer.p(true);
                return Unit.INSTANCE;

            }

            case 4: {
                BoxContentScope scope = (BoxContentScope) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                // Identical to kind 3 except for the group keys passed to V.
                composer.V(-1218883371);
                composer.p(false);
                Object object = composer.K();
                if (object == DefaultSpecs.defaultSpec) {
                    object = MutableStateFactory.mutableStateOf(null);
                    composer.e0(object);
                }
                MutableValueHolder holder = (MutableStateHolder) object;
                IntrinsicMeasurePolicy measure = Boxes.measurePolicy(ThemeSentinel.CENTER_ALIGNMENT, false);
                int keyHash = Long.hashCode(composer.T);
                LocalValueMap locals = composer.l();
                ModifierChain modifier = ByteUtils.materialize(composer, EmptyModifierHolder.DEFAULT);
                composer.Y();
                if (composer.S) {
                    composer.k(PlacementLayoutNode.CONSTRUCTOR);
                } else {
                    composer.h0();
                }
                NodeUpdates.set(ThemeSentinel.SET_MEASURE_POLICY, composer, measure);
                NodeUpdates.set(ThemeSentinel.SET_COMPOSITION_LOCALS, composer, locals);
                Integer num = keyHash;
                NodeUpdates.set(ThemeSentinel.SET_KEY_HASH, composer, num);
                NodeUpdates.updateKeyHash(composer);
                NodeUpdates.set(ThemeSentinel.SET_MODIFIER, composer, modifier);
                Function2Adapter content = (Function2Adapter) holder.getValue();
                if (content == null) {
                    composer.V(-657207800);
                } else {
                    composer.V(671536409);
                    content.h(composer, 0x0);
                }
                composer.p(false);
                composer.p(true);
                return Unit.INSTANCE;
            }

            case 5: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                // Kind 5 emits nothing at all; it only calls Q when N declines. Every ComposeIcon
                // body uses the 0x11 mask compared with 0x10.
                if (!composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                // getClass() throws NullPointerException for a null scope before anything is
                // emitted.
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    // The last three integers, 0x6, 0x0 and 262142, are flag words for the text
                    // call. Plain labels all pass these same values.
                    TextComposables.text("Leave", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    TextComposables.text("Cancel", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    // Kinds 7, 8, 10, 14 and 19 render the same Cancel label and differ only in
                    // their kind value.
                    TextComposables.text("Cancel", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            case 9: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    TextComposables.text("Save", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            case 10: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    TextComposables.text("Cancel", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 11: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    // The icon comes from AppIcons.findEdges.getValue() cast to VectorImage,
                    // followed by a spacer 4 wide and then the label.
                    IconComposables.icon(AppIcons.findEdges.getValue(), null, null, 0L, composer, 0x30, 0xC);
                    NodeUpdates.spacer(composer, Sizing.width(EmptyModifierHolder.DEFAULT, 4.0f));
                    // Kinds 11 to 13 differ from the other labels by passing 1 instead of 0 and
                    // the flag words 27648 and 237566.
                    TextComposables.text("Find edges", null, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, null, composer, 0x6, 27648, 237566);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 12: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    IconComposables.icon(AppIcons.whole.getValue(), null, null, 0L, composer, 0x30, 0xC);
                    NodeUpdates.spacer(composer, Sizing.width(EmptyModifierHolder.DEFAULT, 4.0f));
                    TextComposables.text("Whole", null, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, null, composer, 0x6, 27648, 237566);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            case 13: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    IconComposables.icon(AppIcons.editCorners.getValue(), null, null, 0L, composer, 0x30, 0xC);
                    // The spacer here is 6 wide rather than 4, so the icon gap varies by label,
                    // from 4 to 8.
                    NodeUpdates.spacer(composer, Sizing.width(EmptyModifierHolder.DEFAULT, 6.0f));
                    TextComposables.text("Edit corners", null, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, null, composer, 0x6, 27648, 237566);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            case 14: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    TextComposables.text("Cancel", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 15: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    IconComposables.icon(AppIcons.choosePictures.getValue(), null, null, 0L, composer, 0x30, 0xC);
                    NodeUpdates.spacer(composer, Sizing.width(EmptyModifierHolder.DEFAULT, 8.0f));
                    TextComposables.text("Choose pictures", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            case 16: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    IconComposables.icon(AppIcons.takePhoto.getValue(), null, null, 0L, composer, 0x30, 0xC);
                    NodeUpdates.spacer(composer, Sizing.width(EmptyModifierHolder.DEFAULT, 8.0f));
                    TextComposables.text("Take a photo", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            case 17: {
                ColumnContentScope scope = (ColumnContentScope) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    // Here the scope is a ColumnContentScope. The paragraph's width is limited
                    // through widthIn with 640, and it gets padding of 8 on every side.
                    InfoTexts.paragraph("Turn pictures that are sideways or upside down with the arrows; move them up or down to change the order. \u22ee \u2192 Crop & straighten cuts a page out of a photo.", Paddings.all(Sizing.widthIn(EmptyModifierHolder.DEFAULT, 640.0f, 1), 8.0f), composer, 0x36, 0x0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            case 18: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    TextComposables.text("Remove all", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 19: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    TextComposables.text("Cancel", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            case 20: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    IconComposables.icon(AppIcons.options.getValue(), null, null, 0L, composer, 0x30, 0xC);
                    NodeUpdates.spacer(composer, Sizing.width(EmptyModifierHolder.DEFAULT, 6.0f));
                    TextComposables.text("Options", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            case 21: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    IconComposables.icon(AppIcons.share.getValue(), null, null, 0L, composer, 0x30, 0xC);
                    NodeUpdates.spacer(composer, Sizing.width(EmptyModifierHolder.DEFAULT, 8.0f));
                    TextComposables.text("Share", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 22: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    TextComposables.text("Done", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 23: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    IconComposables.icon(AppIcons.share.getValue(), null, null, 0L, composer, 0x30, 0xC);
                    NodeUpdates.spacer(composer, Sizing.width(EmptyModifierHolder.DEFAULT, 8.0f));
                    // Kind 23 renders exactly the same Share label as kind 21.
                    TextComposables.text("Share", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 24: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    IconComposables.icon(AppIcons.mirror.getValue(), null, null, 0L, composer, 0x30, 0xC);
                    NodeUpdates.spacer(composer, Sizing.width(EmptyModifierHolder.DEFAULT, 6.0f));
                    TextComposables.text("Mirror", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            case 25: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    IconComposables.icon(AppIcons.flip.getValue(), null, null, 0L, composer, 0x30, 0xC);
                    NodeUpdates.spacer(composer, Sizing.width(EmptyModifierHolder.DEFAULT, 6.0f));
                    TextComposables.text("Flip", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }

            case 26: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    TextComposables.text("Height to match the width", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            case 27: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    TextComposables.text("Close", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            case 28: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    IconComposables.icon(AppIcons.useInPdf.getValue(), null, null, 0L, composer, 0x30, 0xC);
                    NodeUpdates.spacer(composer, Sizing.width(EmptyModifierHolder.DEFAULT, 8.0f));
                    TextComposables.text("Use in PDF", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

            // Handles kind 29 and any value not listed above, so an unexpected kind still renders
            // Save with an icon rather than failing. Kind 9 is the plain-text Save.
            default: {
                ComposeIcon scope = (ComposeIcon) arg1;
                int changed = ((Integer) arg3).intValue();
                ComposerImpl composer = (ComposerImpl) arg2;
                scope.getClass();
                if (composer.N(changed & 0x1, (0x11 & changed) != 0x10)) {
                    IconComposables.icon(AppIcons.save.getValue(), null, null, 0L, composer, 0x30, 0xC);
                    NodeUpdates.spacer(composer, Sizing.width(EmptyModifierHolder.DEFAULT, 8.0f));
                    TextComposables.text("Save", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 262142);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;

            }

        }
    }
}
