package unnamed;

/**
 * Immutable value made of six longs, compared field by field with PackedColorEquality.equal and hashed over all six in
 * order.
 */
public final class LongSextet {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;

    public LongSextet(long first, long second, long third, long fourth, long fifth, long sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        LongSextet other = obj != null && (obj instanceof LongSextet) ? (LongSextet) obj : null;
        if (other == null || !PackedColorEquality.equal(this.first, other.first) || !PackedColorEquality.equal(this.second, other.second) || !PackedColorEquality.equal(this.third, other.third) || !PackedColorEquality.equal(this.fourth, other.fourth) || !PackedColorEquality.equal(this.fifth, other.fifth) || !PackedColorEquality.equal(this.sixth, other.sixth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields first to sixth through ComposeAndDataClassHelpers.hashStepLong with multiplier 31. The first field's hash
        // is multiplied by 31 up front, and the sixth's is added last with no multiplier.
        return Long.hashCode(this.sixth) + ComposeAndDataClassHelpers.hashStepLong(this.fifth, ComposeAndDataClassHelpers.hashStepLong(this.fourth, ComposeAndDataClassHelpers.hashStepLong(this.third, ComposeAndDataClassHelpers.hashStepLong(this.second, Long.hashCode(this.first) * 31, 31), 31), 31), 31);
    }
}
