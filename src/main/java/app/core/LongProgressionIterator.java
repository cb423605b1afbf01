/*
 * The long counterpart of IntProgressionIterator: it steps from first toward last and emits last
 * as the final element.
 */
package app.core;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {
    public final long step;
    public final long end;
    public boolean hasNextValue;
    public long nextValue;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.end = last;
        boolean z = true;
        // Empty when a positive step has first > last, or a non-positive step has first < last.
        // For example, 10 to 8 with step -1 is not empty and yields 10, 9, 8.
        if (step > 0L ? first > last : first < last) {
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
    public final long nextLong() {
        long current = this.nextValue;
        // Returning end clears the flag. A further call finds nextValue still equal to end with
        // the flag cleared and throws NoSuchElementException.
        if (current == this.end) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
        } else {
            this.nextValue = this.step + current;
        }
        return current;
    }
}
