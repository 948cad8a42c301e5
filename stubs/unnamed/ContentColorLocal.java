/*
 * Stand-in: the composition local of the content colour.
 */
package unnamed;

public final class ContentColorLocal {
    public static final CompositionLocal LOCAL = new CompositionLocal(null);
}
