/*
 * Immutable closed interval of comparable values. Construction through of() rejects null bounds
 * and a lower bound greater than the upper, so every instance has non-null bounds with lower <=
 * upper. equals compares both bounds with equals.
 */
package unnamed;

public final class Range<T extends Comparable<? super T>> {

    public final T lower;
    public final T upper;

    private Range(T lower, T upper) {
        Preconditions.checkNotNull(lower, "lower must not be null");
        Preconditions.checkNotNull(upper, "upper must not be null");
        this.lower = lower;
        this.upper = upper;
        // The order check uses compareTo, so equal bounds such as of(3, 3) are accepted.
        if (lower.compareTo(upper) > 0) {
            throw new IllegalArgumentException("lower must be less than or equal to upper");
        }
    }

    public static <T extends Comparable<? super T>> Range<T> of(T lower, T upper) {
        return new Range<>(lower, upper);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof Range) {
            @SuppressWarnings("unchecked")
            Range<T> range = (Range<T>) o;
            return lower.equals(range.lower) && upper.equals(range.upper);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int[] hash = new int[] {1};
        for (Object obj : new Object[] {lower, upper}) {
            int value = obj == null ? 0 : obj.hashCode();
            // Each step computes (31 * hash) ^ value, because (h << 5) - h is 31 * h and XOR binds
            // most loosely. Example: bounds 1 and 5 (Integer hashes 1 and 5) give 31 ^ 1 = 30,
            // then 930 ^ 5 = 935.
            hash[0] = (hash[0] << 5) - hash[0] ^ value;
        }
        return hash[0];
    }

    @Override
    public String toString() {
        return String.format("[%s, %s]", lower, upper);
    }
}
