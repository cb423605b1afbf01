/*
 * Stamps the last comment time, then opens MainActivity in a new task and closes the first-start
 * screen.
 */
package com.nb13.ht.ui.tool

import android.content.Intent
import com.nb13.ht.ui.MainActivity
import app.prefs.AppSettings

// 进入主页面并结束自己
suspend fun FirstStartActivity.FinishFirstStart() {
    // 设置一下评论时间为当前
    AppSettings.lastCommentTime = System.currentTimeMillis()
    startActivity(Intent(this, MainActivity::class.java).apply {
        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    })
    finish()
}
