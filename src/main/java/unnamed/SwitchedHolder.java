/*
 * A per-thread value whose first value on each thread is chosen by kind: kind 1 holds a
 * java.util.Random of its own.
 */
package unnamed;

import java.util.Random;

public final class SwitchedHolder extends ThreadLocal<Object> {
    public final byte kind;

    public SwitchedHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 1:
                return new Random();
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
