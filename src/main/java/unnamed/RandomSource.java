/*
 * A kotlin Random that draws its bits from the java.util.Random that get returns.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends kotlin.random.Random {
    public abstract Random get();

    // The upper bitCount bits of a 32-bit draw; none when bitCount is 0.
    @Override
    public int nextBits(int bitCount) {
        return (get().nextInt() >>> (32 - bitCount)) & -bitCount >> 31;
    }
}
