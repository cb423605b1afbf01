/*
 * Applies the fetched config: it copies ad, speech and share values into AppSettings, loads an
 * interstitial, sets the praise-prompt state, then shows the comment or update dialog.
 */
package com.nb13.ht.ui

import com.google.gson.Gson
import com.nb13.ht.data.net.ServiceConfigBean
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppSettings
import ads.AdManager

class ServiceConfigCoroutine(private val activity: MainActivity): suspend (CoroutineScope, ServiceConfigBean) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, bean: ServiceConfigBean) {
        Gson().toJson(bean)
        bean.switch_insert_page.also { AppSettings.turnPageAd = it }
        // The back-to-app interstitial is shown only when one is ready, so it is loaded once the threshold is known.
        AdManager.loadInterstitial(activity)
        AppSettings.bdTTSServicePath = bean.sound_zip
        AppSettings.baiduTTSID = bean.app_info.sound_appid
        AppSettings.baiduTTSKey = bean.app_info.sound_appkey
        AppSettings.baiduTTSSecret = bean.app_info.sound_secret
        AppSettings.shareTitle = bean.share_app.share_title
        AppSettings.sharePkg = bean.share_app.share_app

        // -2 marks the praise prompt as switched off
        if (bean.switch_praise) {
            // Switching on lifts only the -2 marker back to 0.
            if (AppSettings.lastCommentTime == -2L) AppSettings.lastCommentTime = 0L
        } else  {
            // Switching off sets any non-negative value to -2; other negatives stay as they are.
            if (AppSettings.lastCommentTime >= 0) AppSettings.lastCommentTime = -2L
        }

        // A version code of 210 or less opens the comment dialog, and 211 or more opens the update
        // dialog; both are tagged with the scope's class name.
        if (bean.app_info.app_vc <= 210) {
            activity.commentDialog.value.also {
                it.showIfNeeded(activity.supportFragmentManager, scope.javaClass.simpleName)
            }
        } else {
            activity.upAppDialog.value.also {
                it.show(activity, bean.app_info, activity.supportFragmentManager, scope.javaClass.simpleName)
            }
        }
    }

}
