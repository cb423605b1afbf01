/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package com.nb13.ht.utils;

public interface Marker {
}
