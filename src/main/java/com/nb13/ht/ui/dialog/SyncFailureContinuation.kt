/*
 * Shows the sync-failed message as a toast on the sync dialog.
 */
package com.nb13.ht.ui.dialog

import com.nb13.ht.R
import com.nb13.ht.utils.ToastUtils

fun SyncBookDialog.syncFailure() {
    ToastUtils.toastOnFragment(this@syncFailure,
        getString(R.string.sync_fail))
}
