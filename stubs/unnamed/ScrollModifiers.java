/*
 * Stand-in: the scroll state and scrolling modifier under other names (ModifierExtensions).
 */
package unnamed;

public final class ScrollModifiers {
    public static SnapshotMutableStateImpl rememberScrollState(Composer composer) {
        return ModifierExtensions.rememberScrollState(composer);
    }

    public static Modifier verticalScroll(Modifier modifier, SnapshotMutableStateImpl state, boolean enabled) {
        return ModifierExtensions.verticalScroll(modifier, state, enabled);
    }
}
