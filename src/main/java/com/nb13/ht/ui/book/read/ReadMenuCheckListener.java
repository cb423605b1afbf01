/*
 * Saves each checked change of the bound toggle as the volume-key page-turn flag in ReadSettings,
 * with no other effect.
 */
package com.nb13.ht.ui.book.read;

import android.widget.CompoundButton;

import app.prefs.ReadSettings;

public final class ReadMenuCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        int default_VALUE = ReadMenu2.DEFAULT_VALUE;
        ReadSettings.INSTANCE.setVolumeKeyTurnPage(isChecked);
    }
}
