/*
 * Stand-in for a font resolver: z is its resolution state, set once fonts can be resolved.
 */
package unnamed;

public final class v90 {
    public Object z;
}
