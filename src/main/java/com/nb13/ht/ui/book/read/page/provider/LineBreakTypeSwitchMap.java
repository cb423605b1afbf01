/*
 * Numbers each LineBreakType 1 to 6 by ordinal in declaration order, so a switch can branch on
 * ints.
 */
package com.nb13.ht.ui.book.read.page.provider;

public abstract class LineBreakTypeSwitchMap {

    /**
     * Indexed by ordinal; with the enum as declared, NORMAL at ordinal 0 reads 1 and CPS_3 at
     * ordinal 5 reads 6.
     */
    public static final int[] $SwitchMap$com$nb13$ht$ui$book$read$page$provider$LineBreakType;

    static {
        int[] values = new int[LineBreakType.values().length];
        // Each assignment is guarded alone, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            values[LineBreakType.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[LineBreakType.BREAK_ONE_CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[LineBreakType.BREAK_MORE_CHAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[LineBreakType.CPS_1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            values[LineBreakType.CPS_2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            values[LineBreakType.CPS_3.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$nb13$ht$ui$book$read$page$provider$LineBreakType = values;
    }
}
