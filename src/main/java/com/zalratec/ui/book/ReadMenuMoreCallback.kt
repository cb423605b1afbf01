/*
 * Handles the reader's more menu and chapter list. A chapter click jumps to a position, and popup
 * items open feedback (1), reload the book at the current spot (2) or start caching (0). Each
 * popup click first dismisses the popup and resets the menu UI type to 0, so an unknown index just
 * closes the menu.
 */
package com.zalratec.ui.book

import ads.AdManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import com.nb13.ht.R
import com.nb13.ht.data.entities2.Chapter3
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.ui.dialog.DialogValueCallback
import app.prefs.AppSettings
import analytics.Analytics
import popup.OnPopupItemClickListener

class ReadMenuMoreCallback(private val activity: ReadActivity) : DialogValueCallback, OnPopupItemClickListener {

    /**
     * May return null when chapterDialog is unset.
     */
    override fun getDialog() = activity.chapterDialog

    /**
     * Closes the chapter list, then sets the loading text as the source before handing position to
     * ChapterReader.
     */
    override fun onChapterClick(position: Int, chapter: Chapter3) {
        activity.chapterDialog?.dismiss()
        ChapterReader.setSource(activity.getString(R.string.data_loading))
        ChapterReader.setReadProgress(position, false)
    }

    override fun onItemClick(index: Int) {
        activity.menuPopupLazy.value.popupWindow.dismiss()
        activity.binding.readMenu.setUiType(0)
        when (index) {
            1 -> {
                // chapterId is one-based: chapterIndex 0 is reported as "1".
                activity.bugReportDialog.chapterId = (ChapterReader.chapterIndex + 1).toString()
                activity.bugReportDialog.show(
                    activity.supportFragmentManager,
                    ReadMenuMoreCallback::class.java.simpleName
                )
                Analytics.logEvent("read_menu_click_more", mapOf("opt" to "feedback"))
            }

            //刷新
            2 -> {
                // Saves the current chapter, page and remote chapter id into book2 so loadBook
                // resumes here; chapterIndex must be a valid index into chapterList or the lookup
                // throws.
                activity.book2.last_read_chapter = ChapterReader.chapterIndex
                activity.book2.chapter_pos = ChapterReader.pageIndex
                activity.book2.currentChapterCode =
                    activity.chapterList[ChapterReader.chapterIndex].remoteId
                activity.loadBook(false)
                Analytics.logEvent("read_menu_click_more", mapOf("opt" to "refresh"))
            }
            //下载
            0 -> {
                activity.listChooseOneDialog.show(
                    activity.supportFragmentManager,
                    ReadMenuMoreCallback::class.java.simpleName
                )
                // When an ad is ready, the notification check waits 1000 ms on the main looper so
                // that it runs after the interstitial appears.
                if (AdManager.isInterstitialReady()) {
                    AdManager.showInterstitial(activity, 3)
                    Analytics.logEvent("read_menu_click_more", mapOf("opt" to "cache"))
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // After the ad, the permission dialog shows as it would without one.
                            if (NotificationManagerCompat.from(activity).areNotificationsEnabled())
                                AppSettings.notificationCache = 0
                            else if (AppSettings.notificationCache < 3)
                                activity.cachePermissionDialog.showAndTrack(1, activity.supportFragmentManager, ReadMenuMoreCallback::class.java.simpleName)
                        }, 1000
                    )
                } else {
                    val notificationsEnabled =
                        NotificationManagerCompat.from(activity).areNotificationsEnabled()
                    // Enabled notifications reset notificationCache to 0; otherwise the permission
                    // prompt shows only while notificationCache is below 3.
                    if (notificationsEnabled) {
                        AppSettings.notificationCache = 0
                    } else if (AppSettings.notificationCache < 3) {
                        activity.pageAnimMode = 1
                        activity.cachePermissionDialog.showAndTrack(
                            1,
                            activity.supportFragmentManager,
                            ReadMenuMoreCallback::class.java.simpleName
                        )
                    }
                    Analytics.logEvent("read_menu_click_more", mapOf("opt" to "cache"))
                }
            }
        }
    }
}
