/*
 * Maps PageDirection ordinals to case numbers with only NEXT set, to 1; PREV and any other
 * direction read 0.
 */
package com.nb13.ht.ui.book.read.page.delegate;

import paging.PageDirection;

public abstract class NextOnlySwitchMap {

    public static final int[] $SwitchMap$paging$PageDirection;

    static {
        int[] values = new int[PageDirection.values().length];
        try {
            values[PageDirection.NEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$paging$PageDirection = values;
    }
}
