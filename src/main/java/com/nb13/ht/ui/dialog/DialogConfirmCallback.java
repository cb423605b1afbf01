package com.nb13.ht.ui.dialog;

/**
 * Bottom bar of the shelf edit mode: 0 select all, 1 delete, 2 exit.
 */
public interface DialogConfirmCallback {
    void onOptionSelected(int position);
}
