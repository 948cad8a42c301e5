/*
 * Stand-in: each thread's blocking loop.
 */
package unnamed;

public final class LoopRegistry {
    public static final ThreadLocal<BlockingLoop> CURRENT = new ThreadLocal<>();

    public static BlockingLoop loop() {
        BlockingLoop loop = CURRENT.get();
        if (loop == null) {
            loop = new BlockingLoop();
            CURRENT.set(loop);
        }
        return loop;
    }
}
