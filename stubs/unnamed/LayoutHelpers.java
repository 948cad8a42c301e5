/*
 * Stand-in: column arrangement, the subcompose layout and item key matching.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LayoutHelpers {
    public static final VerticalArrangement TOP_ARRANGEMENT = new VerticalArrangement("top");

    /** Emits the layout's node with its measure policy; its items are composed when measured. */
    public static void subcomposeLayout(SubcomposeState state, Modifier modifier, Function2 policy, Composer composer, int changed) {
        composer.startNode(modifier);
        OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MEASURE_POLICY, composer, policy);
        composer.p(true);
    }

    public static boolean sameKey(ItemKey key, ItemKey other) {
        return java.util.Objects.equals(key, other);
    }
}
