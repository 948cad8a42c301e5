/*
 * Stand-in for Compose's draw-with-cache node: the scope and the block that builds its drawing,
 * kept; nothing is drawn.
 */
package unnamed;

public final class CacheDrawNode extends BaseOperator {
    public final CacheDrawScope scope;
    public final NodeCallback onBuildDrawCache;

    public CacheDrawNode(CacheDrawScope scope, NodeCallback onBuildDrawCache) {
        this.scope = scope;
        this.onBuildDrawCache = onBuildDrawCache;
    }
}
