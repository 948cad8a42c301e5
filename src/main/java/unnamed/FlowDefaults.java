/*
 * Static initialization sets defaultConcurrency from PropertyReader.systemProp for a flow
 * concurrency property.
 */
package unnamed;

public abstract class FlowDefaults {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = (int) PropertyReader.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
