/*
 * Stand-in: a selectable section (a chip); emits a node, marked when selected, whose tap runs the
 * action while enabled, holding the content.
 */
package unnamed;

public final class SectionComposables {
    public static void section(boolean selected, ActionSupplier action, ContentLambda content, Modifier modifier, boolean enabled, StyleSpec style, InputOptions inputOptions, InputActions inputActions, OutlineSpec outline, PaletteSpec palette, GestureDefaults padding, Composer composer, int changed) {
        ModifierChain base = new ModifierChain("selected", selected).c(modifier == null ? ModifierCompanion.INSTANCE : modifier);
        composer.startNode(enabled ? base.c(new ModifierChain("tap", action)) : base);
        content.h(composer, 0);
        composer.p(true);
    }
}
