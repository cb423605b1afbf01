/*
 * Receives media button broadcasts and passes them to AppUtils.handleMediaButton. When that
 * returns true and the broadcast is ordered, it aborts the broadcast so later receivers do not get
 * it; abortBroadcast is only valid for ordered broadcasts, hence the check.
 */
package com.nb13.ht.utils.mediabtn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util2.AppUtils;

/**
 * 播放控制按钮事件
 *
 */
public final class MediaButtonEventReceiver extends BroadcastReceiver {
    public static final int defaultValue = 0x00;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null && intent != null && AppUtils.handleMediaButton(context, intent, "onReceive")) {
            if (this.isOrderedBroadcast()) this.abortBroadcast();
        }
    }
}
