/*
 * On a successful sync, toasts success, posts 0 on the book-change event only if changed, marks
 * the sync record done, saves it, then closes.
 */
package com.nb13.ht.ui.dialog

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nb13.ht.R
import com.nb13.ht.data.net.ThirdAppSync
import com.nb13.ht.utils.ToastUtils
import app.prefs.AppSettings

fun SyncBookDialog.syncSuccess(thirdAppSync: ThirdAppSync, changed: Boolean) {
    ToastUtils.toastOnFragment(this@syncSuccess, getString(R.string.sync_succ))
    if (changed) {
        LiveEventBus.get<Int>("book_change_2023071002").post(0)
    }
    thirdAppSync.syncStatus = true
    AppSettings.setAppSyncBook(thirdAppSync)
    dismiss()
}
