/*
 * A long progression whose step is always 1, iterated by a LongProgressionIterator built from its
 * three fields.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public abstract class LongProgression implements Iterable, KMappedMarker {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long first, long last) {
        this.first = first;
        if (first < last) {
            // aligns the last element to the step of 1
            long lastMod = last % 1L;
            // With a modulus of 1, every remainder is 0, so diff is 0 and last never changes. For
            // example, 3..10 keeps 10.
            long lastRem = lastMod < 0L ? lastMod + 1L : lastMod;
            long firstMod = first % 1L;
            long diff = (lastRem - (firstMod < 0L ? firstMod + 1L : firstMod)) % 1L;
            last -= diff < 0L ? diff + 1L : diff;
        }
        this.last = last;
        this.step = 1L;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
