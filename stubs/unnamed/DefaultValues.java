/*
 * Stand-in: the marker of a value that is not there.
 */
package unnamed;

public final class DefaultValues {
    public static final Object NONE = new Object();
}
