/*
 * Stand-in: the Material slider. Its node shows the value and takes a new one (a Float), kept
 * within the range, through onValueChange while it is enabled. Its track (ModifierFactory's kind 1)
 * is a node inside it that draws where the value lies; its thumb is another.
 */
package unnamed;

public final class MaterialSlider {
    public static void slider(float value, Function1Adapter onValueChange, Modifier modifier, boolean enabled, SliderValueRange range, int steps, Object onValueChangeFinished, Object colors, Composer composer, int changed, int defaults) {
        Function1Adapter change = v -> onValueChange.i(Math.max(range.start, Math.min(range.end, ((Number) v).floatValue())));
        ModifierChain base = ModifierCompanion.INSTANCE.c(modifier == null ? ModifierCompanion.INSTANCE : modifier);
        // Bit 3 of defaults: enabled not given, so it is true.
        boolean on = enabled || (defaults & 8) != 0;
        composer.startNode(on ? base.c(new ModifierChain("valueChange", change)) : base).text = String.valueOf(value);
        SliderColors sliderColors = colors instanceof SliderColors ? (SliderColors) colors : SliderColors.DEFAULT;
        new ModifierFactory(on, sliderColors).f(new SliderState(value, range), composer, 0);
        // The thumb, as the Material slider composes it.
        new ScrollbarContentLambda(null, sliderColors, on).invoke(ContentScope.INSTANCE, composer, 0);
        composer.p(true);
    }
}
