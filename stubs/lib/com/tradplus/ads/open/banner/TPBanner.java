/*
 * Stand-in for the TradPlus ads SDK (not served by any registry here): not an ad service, the
 * banner stays empty. Only the members the app calls; each load answers "no fill".
 */
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

public class TPBanner extends FrameLayout {
    private LoadAdEveryLayerListener layerListener;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        layerListener = listener;
    }

    public void loadAd(String unitId) {
        Log.i("TradPlus", "banner loadAd " + unitId);
        if (layerListener != null) layerListener.oneLayerLoadFailed(new TPAdError(1, "no fill"), new TPAdInfo(unitId, "stand-in"));
    }

    public void onDestroy() {
        layerListener = null;
        removeAllViews();
    }
}
