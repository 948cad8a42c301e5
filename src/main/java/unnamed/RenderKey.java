/*
 * Value key that bundles an id, offset, length, period, flags, optional weights and a transform,
 * so it can be used in hash-based lookups. equals checks the fields in a fixed order and stops at
 * the first mismatch. hashCode folds the same fields through ComposeAndDataClassHelpers.hashStepLong with multiplier 31,
 * then adds the weights and the transform.
 */
package unnamed;

import java.util.Arrays;

public final class RenderKey {
    public final long id;
    public final long offset;
    public final long length;
    public final long period;
    public final BaseOperator transform;
    public final long flags;
    public final float[] weights;

    public RenderKey(long id, long offset, long length, long period, long flags, float[] weights, BaseOperator transform) {
        this.id = id;
        this.offset = offset;
        this.length = length;
        this.period = period;
        this.flags = flags;
        this.weights = weights;
        this.transform = transform;
    }

    @Override public final boolean equals(Object other) {
        boolean match;
        if (this != other) {
            if (other != null) {
                // Matching uses exact class identity rather than instanceof.
                if (RenderKey.class == other.getClass()) {
                    match = true;
                }
                else {
                    match = false;
                }
            }
            else {
                match = false;
            }
        }
        else {
            return true;
        }
        if (!match) {
            return false;
        }
        else {
            RenderKey p = (RenderKey) other;
            if (id != p.id) {
                return false;
            }
            else if (offset != p.offset) {
                return false;
            }
            else if (flags != p.flags) {
                return false;
            }
            else {
                // Unlike id, offset and flags, which are compared with !=, length and period are
                // compared through IntOffsetOps.equal.
                long l = this.length;
                long m = p.length;
                if (!IntOffsetOps.equal(l, m)) {
                    return false;
                }
                else {
                    long u = this.period;
                    long v = p.period;
                    if (!IntOffsetOps.equal(u, v)) {
                        return false;
                    }
                    else {
                        float[] u2 = p.weights;
                        float[] v2 = this.weights;
                        boolean match2;
                        // Two null weight arrays match, and a null array never matches a non-null
                        // one.
                        if (v2 == null) {
                            if (u2 == null) {
                                match2 = true;
                            }
                            else {
                                match2 = false;
                            }
                        }
                        else if (u2 != null) {
                            match2 = Arrays.equals(v2, u2);
                        }
                        else {
                            match2 = false;
                        }
                        if (!match2) {
                            return false;
                        }
                        else if (!transform.equals(p.transform)) {
                            return false;
                        }
                        else {
                            return true;
                        }
                    }
                }
            }
        }
    }

    @Override public final int hashCode() {
        // Fields are folded in the order id, offset, flags, length, period; changing that order
        // changes every hash value.
        int result = Long.hashCode(id);
        int i = ComposeAndDataClassHelpers.hashStepLong(offset, result * 31, 31);
        int j = ComposeAndDataClassHelpers.hashStepLong(flags, i, 31);
        int k = ComposeAndDataClassHelpers.hashStepLong(length, j, 31);
        int l = ComposeAndDataClassHelpers.hashStepLong(period, k, 31);
        int m;
        float[] n = this.weights;
        // A null weights array contributes 0 to the hash.
        if (n != null) {
            m = Arrays.hashCode(n);
        }
        else {
            m = 0;
        }
        // The weights hash is added before the final multiply by 31, and the transform hash is
        // then added without a multiplier.
        int p = (l + m) * 31;
        int q = transform.hashCode() + p;
        return q;
    }
}
