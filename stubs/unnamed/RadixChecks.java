/*
 * Stand-in: the theme's typography under another name (Theme).
 */
package unnamed;

public final class RadixChecks {
    public static Theme typography(Composer composer) {
        return Theme.typography(composer);
    }

    /** Collects a component's interactions, as a composable: nothing here emits any, so it shows nothing. */
    public static void collect(Channel interactions, Emitter source, FlowCollector collector, Composer composer, int changed) {
    }

    public static void invalidateMeasurement(TextNode node) {
        node.measureInvalid = true;
    }
}
