package com.nb13.ht.ui.dialog

import com.nb13.ht.data.getAppDb
import com.nb13.ht.utils.toastOnFragment

/**
 * No book found means no callback. Otherwise it reports 1 on success, or 2 after toasting the
 * returned message.
 */
fun ArchiveFailedDialog.updateBookShelf() {
    val book = getAppDb().book2Dao.selectByIdInDel(bookId) ?: return
    val msgRes = book.changeBookShelf(System.currentTimeMillis())
    if (msgRes != 0) {
        toastOnFragment(getString(msgRes))
        listener?.onArchiveFailed(2)
    } else {
        listener?.onArchiveFailed(1)
    }
}
