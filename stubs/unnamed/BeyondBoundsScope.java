/*
 * Stand-in for Compose's beyond-bounds layout scope: a is whether more content can be laid out
 * beyond the visible items.
 */
package unnamed;

public interface BeyondBoundsScope {
    boolean a();
}
