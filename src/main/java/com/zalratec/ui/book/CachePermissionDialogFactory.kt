/*
 * Returns a new CachePermissionDialog on every invocation and holds no state of its own.
 */
package com.zalratec.ui.book

import com.nb13.ht.ui.dialog.CachePermissionDialog

internal object CachePermissionDialogFactory : () -> CachePermissionDialog {
    override fun invoke(): CachePermissionDialog = CachePermissionDialog()
}
