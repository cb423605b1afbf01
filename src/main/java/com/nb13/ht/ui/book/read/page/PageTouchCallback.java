package com.nb13.ht.ui.book.read.page;

/**
 * Marker type with no methods; implementers need supply nothing.
 */
public interface PageTouchCallback {
}
