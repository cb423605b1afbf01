/*
 * Stand-in for the TradPlus ads SDK (not served by any registry here): not an ad service, it shows
 * nothing. Only the members the app calls. Each load answers "no fill" through the listeners; with
 * `fill` set it answers loaded, and a show then reports an impression and a close.
 */
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

public class TPInterstitial {
    public static boolean fill;

    private final TPAdInfo info;
    private InterstitialAdListener listener;
    private LoadAdEveryLayerListener layerListener;
    private boolean ready;

    public TPInterstitial(Context context, String unitId) {
        info = new TPAdInfo(unitId, "stand-in");
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        layerListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        Log.i("TradPlus", "interstitial loadAd " + info.adSourceId);
        ready = fill;
        if (ready) {
            if (layerListener != null) layerListener.oneLayerLoaded(info);
            if (listener != null) listener.onAdLoaded(info);
        } else {
            TPAdError error = new TPAdError(1, "no fill");
            if (layerListener != null) layerListener.oneLayerLoadFailed(error, info);
            if (listener != null) listener.onAdFailed(error);
        }
    }

    public void showAd(Activity activity, String sceneId) {
        Log.i("TradPlus", "interstitial showAd " + info.adSourceId + " ready=" + ready);
        if (!ready) return;
        ready = false;
        if (listener != null) {
            listener.onAdImpression(info);
            listener.onAdClosed(info);
        }
    }
}
