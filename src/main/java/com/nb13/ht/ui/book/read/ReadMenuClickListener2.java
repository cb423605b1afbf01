/*
 * Click listener built with an int type that onClick switches on, with cases 0 to 4 and a default
 * for anything else.
 */
package com.nb13.ht.ui.book.read;

import android.view.View;

import com.nb13.ht.ui.home.HomeBigFragment;
import com.nb13.ht.ui.test.Test1Fragment;

import kotlin.reflect.KProperty;

public final class ReadMenuClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always takes the same branch; negative values or
     * values above 4 land in the default case.
     */
    public final int type;

    /**
     * Any int is accepted; no range check is made here.
     */
    public ReadMenuClickListener2(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        KProperty[] delegatedProperties;
        switch (this.type) {
            case 0:
                int default_VALUE = ReadMenu2.DEFAULT_VALUE;
                break;
            case 1:
                int default_VALUE2 = ReadMenu2.DEFAULT_VALUE;
                break;
            case 2:
                int default_VALUE3 = ReadMenu2.DEFAULT_VALUE;
                break;
            case 3:
                int default_VALUE4 = ReadMenu2.DEFAULT_VALUE;
                break;
            case 4:
                delegatedProperties = null;
                break;
            default:
                delegatedProperties = null;
                break;
        }
    }
}
