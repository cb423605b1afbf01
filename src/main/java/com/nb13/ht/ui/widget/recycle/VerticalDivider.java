/*
 * Draws the standard RecyclerView divider between items of a vertical list; the protected
 * constructor limits creation to this package.
 */
package com.nb13.ht.ui.widget.recycle;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 垂直列表分隔线
 */
public final class VerticalDivider extends DividerItemDecoration {
    protected VerticalDivider(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
