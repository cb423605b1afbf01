/*
 * Updates the book's shelf with the current time; a result of 0 reports choice 1, any other result
 * is toasted and reports 2.
 */
package com.nb13.ht.ui.dialog

import com.nb13.ht.data.appDb
import com.nb13.ht.utils.ToastUtils

fun ArchiveFailedDialog.updateBookShelf() {
    val book = appDb.book2Dao.selectByIdInDel(bookId) ?: return
    val msgRes = book.changeBookShelf(System.currentTimeMillis())
    if (msgRes != 0) {
        ToastUtils.toastOnFragment(this, getString(msgRes))
        clickListener?.onChoose(2)
    } else {
        clickListener?.onChoose(1)
    }
}
