/*
 * Shows a short toast with the given string resource each time it runs, so it can be posted to a
 * handler or executor.
 */
package com.nb13.ht.utils;

import android.widget.Toast;

import app.util2.AppUtils;

import com.nb13.ht.App;
import com.nb13.ht.base.CommonApp;

/**
 * 显示Toast
 *
 */
public final class ShowToastRunnable implements Runnable {
    public final int messageRes;

    @Override
    public void run() {
        int messageRes = ShowToastRunnable.this.messageRes;
        // Any Throwable is swallowed here, so a failed cast or toast call shows nothing and never
        // reaches the caller.
        try {
            // If the shared instance is not an App, the cast throws and no toast appears.
            App app = (App) CommonApp.Companion.getInstance();
            Toast toast = Toast.makeText(AppUtils.getContext(), messageRes, Toast.LENGTH_SHORT);
            if (toast != null) {
                toast.setText(messageRes);
            }
            if (toast != null) {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            kotlin.Unit result;
            if (toast != null) {
                toast.show();
                result = kotlin.Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Throwable e) {
        }
    }

    public ShowToastRunnable(int messageRes) {
        this.messageRes = messageRes;
    }
}
