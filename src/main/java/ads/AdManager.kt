package ads

import android.app.Activity
import android.view.ViewGroup
import app.ads2.AdListenerHandler
import com.tradplus.ads.open.banner.TPBanner
import com.tradplus.ads.open.interstitial.TPInterstitial
import com.zalratec.ui.book.TurnPageAdLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The reader's banner and the one interstitial that every placement shares. Placements: 1 back to
 * the app, 2 listen, 3 download, 4 end of book. Interstitials are asked for only while the server's
 * switch_insert_page (the page-turn threshold) is above 0, and shown at least 100 s apart.
 */
object AdManager {
    private const val INTERSTITIAL_ID = "YOUR_TP_INTERSTITIAL_ID"
    private const val BANNER_ID = "YOUR_TP_BANNER_ID"
    private const val MIN_INTERVAL = 100_000L

    var interstitial: TPInterstitial? = null
    var banner: TPBanner? = null

    val lastInterstitialTime get() = AdTiming.lastTime
    val isShowingInterstitial get() = AdState.adShown

    fun getAdThreshold(): Long = TurnPageAdLambda()

    fun canShowInterstitial() = getAdThreshold() > 0 && !AdState.adShown &&
        System.currentTimeMillis() - AdTiming.lastTime >= MIN_INTERVAL

    fun isInterstitialReady() = interstitial?.isReady == true

    private fun obtainInterstitial(activity: Activity) = interstitial
        ?: TPInterstitial(activity.applicationContext, INTERSTITIAL_ID).also {
            it.setAdListener(AdListenerHandler(0))
            it.setAllAdLoadListener(AdListenerHandler(0))
            interstitial = it
        }

    fun loadInterstitial(activity: Activity) {
        if (getAdThreshold() > 0) obtainInterstitial(activity).loadAd()
    }

    /** Shows the interstitial for [placement] when it is ready and due, otherwise asks for one. */
    fun showInterstitial(activity: Activity, placement: Int) {
        if (getAdThreshold() <= 0) return
        val ad = obtainInterstitial(activity)
        ad.setAdListener(AdListenerHandler(placement))
        if (!ad.isReady) {
            ad.loadAd()
        } else if (canShowInterstitial()) {
            ad.showAd(activity, "")
            ad.loadAd()
        }
    }

    fun showBannerAd(container: ViewGroup) {
        val view = TPBanner(container.context)
        view.setAllAdLoadListener(AdListenerHandler())
        container.removeAllViews()
        container.addView(view)
        banner = view
        AdState.bannerSpaceId = BANNER_ID
        view.loadAd(BANNER_ID)
    }

    /** Loads the interstitial for the reader when none is ready; emits whether one is. */
    fun getAds(activity: Activity): Flow<Boolean> = flow {
        if (!isInterstitialReady()) loadInterstitial(activity)
        emit(isInterstitialReady())
    }
}
