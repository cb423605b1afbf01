/*
 * One dismiss handler shared by dialogs on several screens. The kind given at construction picks
 * both the cast applied to target and the follow-up action.
 */
package com.zalratec.ui.book

import android.content.DialogInterface
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.ui.home.HomeFragment
import com.nb13.ht.ui.home.HomeHistoryFragment
import com.nb13.ht.ui.tool.DispatcherDpLinkActivity

/**
 * 多处 dialog 共用的关闭回调，按 kind 分派：
 * - kind = 0: ReadActivity，清除自动翻页标记并关闭 CommConfig dialog
 * - kind = 1: HomeFragment
 * - kind = 2: HomeHistoryFragment
 * - 其他: DispatcherDpLinkActivity，直接 finish
 */
internal class DismissListener(
    private val target: Any,
    private val kind: Int,
) : DialogInterface.OnDismissListener {
    /**
     * target must match kind, because the cast only runs here. A mismatch, such as kind 1 with a
     * ReadActivity, throws ClassCastException at dismiss time.
     */
    override fun onDismiss(di: DialogInterface) {
        when (kind) {
            0 -> {
                val act = target as ReadActivity
                // The flag is read and written on ChapterReader rather than on the activity, so
                // dismissing clears it for every reader of that flag.
                if (ChapterReader.isAutoTurning) {
                    ChapterReader.isAutoTurning = false
                }
                act.commConfigDialog.dismissAllowingStateLoss()
            }
            1 -> (target as HomeFragment).toggleMoreDialog(true)
            2 -> (target as HomeHistoryFragment).setDialogVisible(true)
            else -> (target as DispatcherDpLinkActivity).finish()
        }
    }
}
