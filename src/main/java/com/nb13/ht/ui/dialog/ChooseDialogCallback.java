package com.nb13.ht.ui.dialog;

/**
 * Reports one choice as an int; each dialog says what its values mean.
 */
public interface ChooseDialogCallback {
    void onChoose(int choose);
}
