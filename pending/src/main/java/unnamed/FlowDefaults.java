/*
 * Static initialization sets defaultConcurrency to 0 and then calls PropertyReader.systemProp for
 * a flow concurrency property.
 */
package unnamed;

public abstract class FlowDefaults {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = 0;
        PropertyReader.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
