/*
 * Captures the arguments of a section composable so that it can be called again later with a
 * composer. invoke forwards every stored field, in constructor order, to
 * SectionComposables.section.
 */
package unnamed;

import kotlin.Unit;

public final class SectionContentFunction implements BinaryFunction {
    public final boolean selected;
    public final ActionSupplier action;
    public final ContentLambda content;
    public final UiModifier modifier;
    public final boolean enabled;
    public final StyleSpec style;
    public final InputOptions inputOptions;
    public final InputActions inputActions;
    public final OutlineSpec outline;
    public final PaletteSpec palette;
    public final GestureDefaults gestureDefaults;

    public SectionContentFunction(boolean selected, ActionSupplier action, ContentLambda content, UiModifier modifier, boolean enabled,
            StyleSpec style, InputOptions inputOptions, InputActions inputActions, OutlineSpec outline, PaletteSpec palette,
            GestureDefaults gestureDefaults, int flags) {
        // The trailing flags argument is not kept; invoke builds its flags from a fixed constant
        // instead.
        this.selected = selected;
        this.action = action;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.inputOptions = inputOptions;
        this.inputActions = inputActions;
        this.outline = outline;
        this.palette = palette;
        this.gestureDefaults = gestureDefaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        UiComposer composer = (UiComposer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags come from the constant 385, so every call passes the same changed mask
        // whatever the captured values are.
        int flags = ByteUtils.updateChangedFlags(385);
        SectionComposables.section(this.selected, this.action, this.content, this.modifier, this.enabled, this.style, this.inputOptions,
                this.inputActions, this.outline, this.palette, this.gestureDefaults, composer, flags);
        return Unit.INSTANCE;
    }
}
