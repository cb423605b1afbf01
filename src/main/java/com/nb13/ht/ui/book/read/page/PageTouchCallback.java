package com.nb13.ht.ui.book.read.page;

/**
 * Implemented by the screen that holds a ReadView: a tap in the middle of the page shows its menu.
 */
public interface PageTouchCallback {
    void showActionMenu();
}
