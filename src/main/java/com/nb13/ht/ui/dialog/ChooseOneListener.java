/*
 * Three callbacks keyed by level: a pick with position and data, a select, a cancel.
 */
package com.nb13.ht.ui.dialog;

import com.nb13.ht.data.net.ChooseOne;

public interface ChooseOneListener {
    void onChoose(int level, int pos, ChooseOne data);

    void onSelect(int level);

    void onCancel(int level);
}
