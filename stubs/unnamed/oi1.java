/*
 * Stand-in: the Material slider. Its node shows the value and takes a new one (a Float), kept
 * within the range, through onValueChange while it is enabled.
 */
package unnamed;

public final class oi1 {
    public static void a(float value, i70 onValueChange, Modifier modifier, boolean enabled, uk range, int steps, Object onValueChangeFinished, Object colors, Composer composer, int changed, int defaults) {
        i70 change = v -> onValueChange.i(Math.max(range.start, Math.min(range.end, ((Number) v).floatValue())));
        or0 base = lr0.a.c(modifier == null ? lr0.a : modifier);
        // Bit 3 of defaults: enabled not given, so it is true.
        composer.startNode(enabled || (defaults & 8) != 0 ? base.c(new or0("valueChange", change)) : base).text = String.valueOf(value);
        composer.p(true);
    }
}
