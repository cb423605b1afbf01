package com.nb13.ht.ui.book.read;

/**
 * The audio menu's host: told when listening ends and when the read-aloud position moved.
 */
public interface ReadMenuCallback {
    void onExit();

    void upContent();
}
