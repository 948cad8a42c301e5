/*
 * Stand-in for Compose's semantics property setters.
 */
package unnamed;

public final class SemanticsProperties {
    private SemanticsProperties() {
    }

    public static void setShape(SemanticsReceiver receiver, OutlineShape shape) {
        receiver.properties.put("Shape", shape);
    }
}
