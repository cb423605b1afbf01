/*
 * A char progression whose step is always 1. Its last element comes from
 * AppContextHolder.getProgressionLastElement(start, end, 1), and iteration hands first, last and
 * step to a CharProgressionIterator.
 */
package app.core;

import app.markers.KMappedMarker;
import app.util.AppContextHolder;

import java.util.Iterator;

public abstract class CharProgression implements Iterable, KMappedMarker {
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char start, char endInclusive) {
        this.first = start;
        this.last = (char) AppContextHolder.getProgressionLastElement(start, endInclusive, 1);
        this.step = 1;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        int step = this.step;
        return new CharProgressionIterator(this.first, this.last, step);
    }
}
