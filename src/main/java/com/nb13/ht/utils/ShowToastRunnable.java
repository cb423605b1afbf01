package com.nb13.ht.utils;

import android.widget.Toast;

import app.lazy.ResultWrapper;
import results.UnitValue;
import app.util2.AppUtils;

import com.nb13.ht.App;

/**
 * 显示Toast
 *
 */
public final class ShowToastRunnable implements Runnable {
    public final int messageRes;

    /**
     * Shows a short toast using the app context, so no Activity is needed. Toast.makeText needs a
     * Looper thread, so post this runnable to the main thread. Any Throwable is caught here and
     * never reaches the caller.
     */
    @Override
    public void run() {
        int messageRes = ShowToastRunnable.this.messageRes;
        try {
            App app = App.appInstance;
            Toast toast = Toast.makeText(AppUtils.getAppContext(), messageRes, Toast.LENGTH_SHORT);
            if (toast != null) {
                toast.setText(messageRes);
            }
            if (toast != null) {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            UnitValue result;
            if (toast != null) {
                toast.show();
                result = UnitValue.INSTANCE;
            } else {
                result = null;
            }
            ResultWrapper.constructor_impl(result);
        } catch (Throwable e) {
            ResultWrapper.constructor_impl(com.bumptech.glide.e_2.g(e));
        }
    }

    /**
     * messageRes must be a string resource ID. A missing ID throws inside run() and is caught
     * there.
     */
    public ShowToastRunnable(int messageRes) {
        this.messageRes = messageRes;
    }
}
