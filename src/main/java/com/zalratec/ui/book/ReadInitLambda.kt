/*
 * Finishes setting up the read screen once its data has loaded. It creates a new ChapterDialog,
 * resets ChapterReader with the book, chapter list and view model, and then calls preloadAround.
 * It wires the read and audio menus and marks the activity as loaded. Dialog and popup listeners
 * are attached only when isFirst is true, and the loading layout is hidden last.
 */
package com.zalratec.ui.book

import com.nb13.ht.R
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.ui.dialog.ChapterDialog
import kotlinx.coroutines.CoroutineScope

/** 阅读初始化 / Read init (dialogs + menu + listeners). */
class ReadInitLambda(
    private val activity: ReadActivity,
    private val isFirst: Boolean,
) : suspend (CoroutineScope, Unit) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, unit: Unit) {
        // 加载章节对话框 / Chapter load dialog
        activity.chapterDialog = ChapterDialog(activity.bookId)
        // 设置章节 / Set chapters
        ChapterReader.resetData(activity.book2, activity.chapterList, activity.viewModel)
        // preloadAround runs after resetData so that it works on the data just set.
        ChapterReader.preloadAround(true, "initView")
        val f = activity.binding.readMenu
        val book = activity.book2
        val onLongClick = activity.chapterList
        val isThisActivity = activity
        val notificationPermissionHelper = NotificationPermissionHelper(activity)
        f.setupMenu(book, onLongClick, isThisActivity, notificationPermissionHelper, isFirst)
        // 设置监听器 / Set listener
        activity.binding.audioMenu.setListener(NotificationPermissionHelper(activity))
        activity.isLoaded = true
        // Dismiss and click listeners for the dialogs and the more-menu popup are attached only on
        // the first run. chapterDialog uses safe calls because its property is nullable.
        if (isFirst) {
            activity.bugReportDialog.setOnDismissListener(activity)
            activity.chapterDialog?.setOnDismissListener(activity)
            activity.chapterDialog?.setOnClickListener(ReadMenuMoreCallback(activity))
            activity.archiveFailedDialog.setOnDismissListener(activity)
            activity.archiveFailedDialog.setOnClickListener(ReadActivityArchiveListener(activity, activity.getString(R.string.archive_failed_tip)))
            activity.menuPopupLazy.value.setListener(ReadMenuMoreCallback(activity))
            activity.cachePermissionDialog.setOnDismissListener(activity)
            activity.cachePermissionDialog.setOnClickListener(NotificationPermissionHelper(activity))
            activity.listChooseOneDialog.setOnDismissListener(activity)
            activity.listChooseOneDialog.setOnClickListener(ChooseOneHandler(activity, 0))
        }
        activity.binding.loadingLayout.hide()
    }
}
