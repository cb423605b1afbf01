/*
 * Six line-break kinds; LineBreakTypeSwitchMap numbers them 1 to 6 in this order.
 */
package com.nb13.ht.ui.book.read.page.provider;

public enum LineBreakType {
    NORMAL, BREAK_ONE_CHAR, BREAK_MORE_CHAR, CPS_1, CPS_2, CPS_3;

}
