/*
 * Stand-in: remembers a composable lambda at this position (CrossAxisAlignment.rememberComposableLambda).
 */
package unnamed;

public final class ComposableBlocks {
    public static ComposableBlock remember(int key, Object body, Composer composer) {
        return CrossAxisAlignment.rememberComposableLambda(key, body, composer);
    }
}
