package com.nb13.ht.ui.dialog

import androidx.fragment.app.Fragment
import com.nb13.ht.R
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.ui.home.StartupCleanupCoroutine
import com.nb13.ht.utils.ToastUtils

/**
 * What a CommConfigDialog reports to: code 0 a ReadActivity, 1 a HomeFragment, 2 a MyFragment,
 * whose confirm clears the app cache. An [action] takes the choice instead.
 */
class CommConfigHandler(
    val dialog: Any,
    val code: Int,
    private val action: ChooseDialogCallback? = null
) : ChooseDialogCallback {
    override fun onChoose(choose: Int) {
        if (action != null) {
            action.onChoose(choose)
        } else if (code == 2 && choose == 1) {
            val fragment = dialog as Fragment
            ScopedTask.async(block = StartupCleanupCoroutine())
                .onSuccess { ToastUtils.toastOnFragment(fragment, fragment.getString(R.string.cache_clear_ok)) }
        }
    }
}
