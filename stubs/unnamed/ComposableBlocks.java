/*
 * Stand-in: remembers a composable lambda at this position (vi.N).
 */
package unnamed;

public final class ComposableBlocks {
    public static ComposableBlock remember(int key, Object body, Composer composer) {
        return vi.N(key, body, composer);
    }
}
