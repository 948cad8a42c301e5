/*
 * Stand-in: the composition local of the content colour.
 */
package unnamed;

public final class ContentColorLocal {
    public static final CompositionLocal a = new CompositionLocal(null);
}
