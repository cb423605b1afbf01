package com.nb13.ht.ui.tool

import android.content.Intent
import com.bumptech.glide.d_2
import com.nb13.ht.ui.MainActivity
import app.prefs.AppSettings
import app.util.CompatUtils
import analytics.Analytics

suspend fun SplashActivity.splashNavigation() {
  // A recorded first-use time above zero means setup is done. It is read before the wait, so the
  // branch cannot change during the delay.
  val firstUse = (AppSettings.firstUseTime2 > 0)
  CompatUtils.delay(1000)
  if (!firstUse) {
    val intent = Intent(this@splashNavigation, FirstStartActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    finish()
    return
  }

  // As task root, the splash opens MainActivity and counts a start. Otherwise it was opened over
  // an existing task.
  if (isTaskRoot) {
    ++AppSettings.startCount2
    val intent = Intent(this@splashNavigation, MainActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
  } else {
    val arg = intent.getStringExtra("arg3") ?: ""
    // For "p3" launches, d_2.S runs only when d_2.F() is true, but the click is always logged.
    if (arg == "p3") {
      if (d_2.F()) {
        d_2.S(this@splashNavigation, 1)
      }
      Analytics.logEvent("sys_notif_listen_click", mapOf("opt" to "open"))
    } else {
      d_2.S(this@splashNavigation, 1)
    }
  }
  // Every path ends by finishing the splash.
  finish()
}
