/*
 * Stand-in for a font resolver: z is its resolution state, set once fonts can be resolved.
 */
package unnamed;

public final class FontResolver {
    public Object z;
}
