/*
 * Exposes a range's bounds as Comparable values; IntRange and LongRange implement it.
 */
package app.core;

public interface ClosedRange {
    Comparable getEndInclusive();

    Comparable getStart();
}
