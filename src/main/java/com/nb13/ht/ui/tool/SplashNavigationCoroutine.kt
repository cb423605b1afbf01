/*
 * After CompatUtils.delay(1000), decides where the splash screen leads and then finishes it.
 * Without a recorded first-use time it goes to FirstStartActivity; a task-root launch counts the
 * start and opens MainActivity; any other launch shows an interstitial. Being suspend, it must run
 * inside a coroutine.
 */
package com.nb13.ht.ui.tool

import android.content.Intent
import ads.AdManager
import com.nb13.ht.ui.MainActivity
import app.prefs.AppSettings
import app.util.CompatUtils
import analytics.Analytics

suspend fun SplashActivity.splashNavigation() {
  val firstUse = (AppSettings.firstUseTime > 0)
  CompatUtils.delay(1000)
  // firstUse is true once a positive time is stored, so this branch runs while firstUseTime is
  // zero or negative.
  if (!firstUse) {
    val intent = Intent(this@splashNavigation, FirstStartActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    finish()
    return
  }

  if (isTaskRoot) {
    // The start count grows only for task-root launches.
    ++AppSettings.startCount
    val intent = Intent(this@splashNavigation, MainActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
  } else {
    // A missing extra becomes an empty string and takes the else branch.
    val arg = intent.getStringExtra("arg3") ?: ""
    // For "p3" launches, the ad shows only when one is ready, but the click is always logged.
    if (arg == "p3") {
      if (AdManager.isInterstitialReady()) {
        AdManager.showInterstitial(this@splashNavigation, 1)
      }
      Analytics.logEvent("sys_notif_listen_click", mapOf("opt" to "open"))
    } else {
      AdManager.showInterstitial(this@splashNavigation, 1)
    }
  }
  finish()
}
