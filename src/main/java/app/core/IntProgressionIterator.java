/*
 * Yields values from first toward last by step, emitting last as the final element; a step's sign
 * decides which direction counts as empty.
 */
package app.core;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean hasNextValue;
    public int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean z = true;
        // The progression is empty when a positive step has first > last, or a non-positive step
        // has first < last. An empty iterator parks at last with hasNextValue false.
        if (step > 0 ? first > last : first < last) {
            z = false;
        }
        this.hasNextValue = z;
        this.nextValue = !z ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final int nextInt() {
        int current = this.nextValue;
        // Reaching end clears the flag and returns end once. For example, 1..3 with step 1 yields
        // 1, 2, 3; the next call sees 3 == end with the flag cleared and throws.
        if (current == this.end) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
            return current;
        }
        this.nextValue = this.step + current;
        return current;
    }
}
