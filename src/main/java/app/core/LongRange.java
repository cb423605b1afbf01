/*
 * A closed long range with step 1 and inclusive bounds. Equality and hashing treat every range
 * with first > last as the same empty range.
 */
package app.core;

public final class LongRange extends LongProgression implements ClosedRange {
    public static final int EMPTY_INDEX;

    static {
        EMPTY_INDEX = 0;
        new LongRange(1L, 0L);
    }

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive);
    }

    public final boolean contains(long value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LongRange) {
            // Two empty ranges are equal whatever their bounds; otherwise both ends must match.
            return (this.first > this.last && ((LongRange) other).first > ((LongRange) other).last) || (this.first == ((LongRange) other).first && this.last == ((LongRange) other).last);
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Long.valueOf(this.last);
    }

    @Override
    public final Comparable getStart() {
        return Long.valueOf(this.first);
    }

    @Override
    public final int hashCode() {
        if (this.first > this.last) {
            return -1;
        }
        // Folds each bound's high 32 bits into its low bits with XOR before combining, so 1..2
        // gives 31 * 1 + 2 = 33. Empty ranges return -1.
        return (int) (31 * (this.first ^ (this.first >>> 32)) + (this.last ^ (this.last >>> 32)));
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
