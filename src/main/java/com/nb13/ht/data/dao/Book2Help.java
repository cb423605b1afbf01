/*
 * Declares a final class with one public no-argument method, addBookShelf.
 */
package com.nb13.ht.data.dao;

public final class Book2Help {

    public final void addBookShelf() {
    }
}
