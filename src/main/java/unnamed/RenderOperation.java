/*
 * Captures the arguments of one RenderCall.render call and replays them with a Composer, returning
 * Unit.INSTANCE; the constructor narrows its int arguments into a boolean, a short and a byte.
 */
package unnamed;

import kotlin.Unit;

public final class RenderOperation implements SuspendFunction2 {
    public final Size node;
    public final long time;
    public final float alpha;
    public final long seed;
    public final boolean reversed;
    public final float offset;
    public final short count;
    public final byte mode;

    public RenderOperation(Size node, long time, float alpha, long seed, int reversed, float offset, int count, int mode) {
        this.node = node;
        this.time = time;
        this.alpha = alpha;
        this.seed = seed;
        this.reversed = reversed != 0;
        this.offset = offset;
        // Narrowing keeps only the low 16 bits, so 70000 is stored as 4464.
        this.count = (short) count;
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).intValue();
        // reversed is turned back into 1 or 0, and count | 1 feeds ByteUtils.updateChangedFlags.
        RenderCall.render(this.node, this.time, this.alpha, this.seed, this.reversed ? 1 : 0, this.offset, (Composer)composer, ByteUtils.updateChangedFlags(this.count | 1), this.mode);
        return Unit.INSTANCE;
    }
}
