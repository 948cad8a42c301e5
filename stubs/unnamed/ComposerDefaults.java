/*
 * Stand-in: the value an unwritten slot holds, as the composer's K gives it (f80.EMPTY).
 */
package unnamed;

public final class ComposerDefaults {
    public static final EmptyMarker EMPTY = DefaultSpecs.defaultSpec;
}
