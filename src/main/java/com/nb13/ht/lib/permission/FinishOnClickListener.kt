/*
 * Closes the given PermissionActivity, whichever dialog button was clicked.
 */
package com.nb13.ht.lib.permission

import android.content.DialogInterface

class FinishOnClickListener(val permissions: Array<String>, val activity: PermissionActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
