package com.zalratec.ui.book

import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import com.nb13.ht.data.entities2.Chapter3
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.ui.dialog.DialogValueCallback
import app.prefs.AppSettings
import analytics.Analytics
import popup.OnPopupItemClickListener

class ReadMenuMoreCallback(private val activity: ReadActivity) : DialogValueCallback, OnPopupItemClickListener {

    override fun onItemClick(index: Int) {
        // Popup and menu state close before dispatch, so any index, even one with no branch, hides
        // the menu.
        activity.moreMenuLazy.value.popupWindow.dismiss()
        activity.viewBinding.readMenu.setState(0)
        when (index) {
            1 -> {
                // The report gets chapterIndex plus one as text, e.g. index 4 gives "5".
                activity.bugReportDialog.chapterId = (ChapterReader.chapterIndex + 1).toString()
                activity.bugReportDialog.show(
                    activity.supportFragmentManager,
                    ReadMenuMoreCallback::class.java.simpleName
                )
                Analytics.logEvent("read_menu_click_more", mapOf("opt" to "feedback"))
            }

            //刷新
            2 -> {
                // Chapter, page and chapter code are written to the book before loadBook(false)
                // runs; the item at chapterIndex must be a Chapter3 or the cast throws.
                activity.book2.last_read_chapter = ChapterReader.chapterIndex
                activity.book2.chapter_pos = ChapterReader.pageIndex
                activity.book2.currentChapterCode =
                    (activity.items[ChapterReader.chapterIndex] as Chapter3).remoteId
                activity.loadBook(false)
                android.support.v4.media.b_2.v("opt", "refresh", "read_menu_click_more")
            }
            //下载
            0 -> {
                activity.listChooseOneDialog.show(
                    activity.supportFragmentManager,
                    ReadMenuMoreCallback::class.java.simpleName
                )
                if (com.bumptech.glide.d_2.F()) {
                    com.bumptech.glide.d_2.S(activity, 3)
                    Handler(Looper.getMainLooper()).postDelayed(
                        com.facebook.login.q_2(
                            8,
                            activity,
                            this
                        ), 1000
                    )
                } else {
                    val notificationsEnabled =
                        NotificationManagerCompat.from(activity).areNotificationsEnabled()
                    // Enabled notifications reset the counter; otherwise the permission dialog
                    // appears only while notificationCache is below 3.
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
                    android.support.v4.media.b_2.v("opt", "cache", "read_menu_click_more")
                }
            }
        }
    }
}
