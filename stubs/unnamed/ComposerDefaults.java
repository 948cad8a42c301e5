/*
 * Stand-in: the value an unwritten slot holds, as the composer's K gives it (ComposerImpl.EMPTY).
 */
package unnamed;

public final class ComposerDefaults {
    public static final EmptyMarker EMPTY = DefaultSpecs.defaultSpec;
}
