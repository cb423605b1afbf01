/*
 * A closed int range with step 1 and inclusive bounds. EMPTY is 1..0, and any range with first >
 * last counts as empty.
 */
package app.core;

public final class IntRange extends IntProgression implements ClosedRange {
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public final boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }

    @Override 
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // All empty ranges are equal whatever their bounds, so 5..2 equals 1..0. Non-empty
            // ranges must match both ends.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                if (this.first == ((IntRange) other).first) {
                    if (this.last == ((IntRange) other).last) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    @Override
    public final Comparable getStart() {
        return Integer.valueOf(this.first);
    }

    @Override
    public final int hashCode() {
        // Empty ranges share -1, consistent with equals. Otherwise the hash is last + 31 * first,
        // so 2..7 gives 7 + 62 = 69.
        if (isEmpty()) {
            return -1;
        }
        return this.last + (this.first * 31);
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // Prints the raw bounds even for an empty range, for example "1..0".
        return this.first + ".." + this.last;
    }
}
