/*
 * Maps PageDirection ordinals to case numbers in reverse of the other maps: NEXT 1, PREV 2.
 */
package com.nb13.ht.ui.book.read.page.delegate;

import paging.PageDirection;

public abstract class ReversedDirectionSwitchMap {

    public static final int[] $SwitchMap$paging$PageDirection;

    static {
        int[] values = new int[PageDirection.values().length];
        // A missing constant's NoSuchFieldError is swallowed and its slot keeps 0.
        try {
            values[PageDirection.NEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[PageDirection.PREV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$paging$PageDirection = values;
    }
}
