/*
 * Maps PageDirection ordinals to case numbers, PREV 1 and NEXT 2, so a switch can branch on plain
 * ints.
 */
package com.nb13.ht.ui.book.read.page;

import paging.PageDirection;

public abstract class PageDirectionSwitchMap {

    public static final int[] $SwitchMap$paging$PageDirection;

    static {
        int[] values = new int[PageDirection.values().length];
        // A missing constant's NoSuchFieldError is caught, leaving its slot 0.
        try {
            values[PageDirection.PREV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[PageDirection.NEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$paging$PageDirection = values;
    }
}
