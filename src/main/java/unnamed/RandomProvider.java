/*
 * Supplies a Random taken from a kind-1 SwitchedHolder, which is created once per provider and
 * read on every get call.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomSource {
    public final SwitchedHolder randomHolder;

    public RandomProvider() {
        super();
        SwitchedHolder randomHolder = new SwitchedHolder((byte) 1);
        this.randomHolder = randomHolder;
    }

    @Override
    public final Random get() {
        return (Random) this.randomHolder.get();
    }
}
