/*
 * Wraps a view in a RecyclerView holder that adds nothing else.
 */
package com.nb13.ht.ui.adapter.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyVh extends RecyclerView.ViewHolder {
    public EmptyVh(final View view) {
        super(view);
    }
}
