/*
 * Stand-in: the composer's empty-slot marker under another name (DefaultSpecs.defaultSpec).
 */
package unnamed;

public final class ComposerSentinels {
    public static final Marker EMPTY = DefaultSpecs.defaultSpec;
}
