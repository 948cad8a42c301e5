/*
 * Stand-in for shrunk kotlin helpers: i is Intrinsics.areEqual, null-safe equality; button is the
 * Compose button; copyWithValue copies an animation state.
 */
package unnamed;

import java.util.Objects;

public final class ButtonsAndArrangements {
    /** Text styles: a top bar's title and its icons. */
    public static final NamedTextStyle TITLE_STYLE = new NamedTextStyle("title");
    public static final NamedTextStyle ICON_STYLE = new NamedTextStyle("icon");

    public static boolean i(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** A copy of an animation state at value, keeping its velocity, frame times and whether it runs. */
    public static AnimationRunState copyWithValue(AnimationRunState state, float value) {
        AnimationRunState copy = new AnimationRunState(value, state.velocityVector);
        copy.lastFrameTimeNanos = state.lastFrameTimeNanos;
        copy.finishedTimeNanos = state.finishedTimeNanos;
        copy.isRunning = state.isRunning;
        return copy;
    }

    /** A value handed on unchanged (SwitchFunction's kind 9); what Material does with it is not drawn here. */
    public static Object passThrough(Object value) {
        return value;
    }

    /** A button (role Button) whose content is laid out in a row; tapping it runs onClick while it is enabled. */
    public static void button(Function0Adapter onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Function3Adapter content, Composer composer, int changed, int defaults) {
        ModifierChain base = SemanticsModifiers.semantics(modifier == null ? ModifierCompanion.INSTANCE : modifier, false, new SwitchFunction((byte) 21));
        // Bit 2 of defaults: enabled not given, so it is true.
        composer.startNode(enabled || (defaults & 4) != 0 ? base.c(new ModifierChain("tap", onClick)) : base);
        content.f(ComposeIcon.INSTANCE, composer, 6);
        composer.p(true);
    }

    /** Arrangements: the start of a row, the top of a column, and the frame browser's row of icon buttons. */
    public static final SpacedAlignedArrangement ROW_START = new SpacedAlignedArrangement(0.0F, new SpacedByAlignment((byte) 1));
    public static final SpacedAlignedArrangement COLUMN_TOP = new SpacedAlignedArrangement(0.0F, new SpacedByAlignment((byte) 1));
    public static final SpacedAlignedArrangement ICON_ROW = new SpacedAlignedArrangement(0.0F, new SpacedByAlignment((byte) 1));

    /** The outlined button: as button, with its border, and the content as a composable of the composer alone. */
    public static void outlinedButton(Function0Adapter onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Function2Adapter content, Composer composer, int changed, int defaults) {
        ModifierChain base = SemanticsModifiers.semantics(modifier == null ? ModifierCompanion.INSTANCE : modifier, false, new SwitchFunction((byte) 21));
        // Bit 64 of defaults: border not given, so it is the outlined button's own, 1 dp of the
        // outline colour around its pill shape (half its 40 dp height), drawn by a border node.
        if ((defaults & 64) != 0) {
            base = base.c(new ModifierChain("border", new PainterNode(1.0F, new SolidBrush(ColorTokens.OUTLINE.argb << 32), new RoundedShape(20.0F))));
        }
        composer.startNode(enabled || (defaults & 4) != 0 ? base.c(new ModifierChain("tap", onClick)) : base);
        content.h(composer, 6);
        composer.p(true);
    }

    /** The filled icon button: tapping it runs onClick while it is enabled. */
    public static void filledIconButton(Function0Adapter onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object interactionSource, Function2Adapter content, Composer composer, int changed, int defaults) {
        outlinedButton(onClick, modifier, enabled, shape, colors, null, null, content, composer, changed, defaults);
    }
}
