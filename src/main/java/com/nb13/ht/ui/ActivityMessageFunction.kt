/*
 * Shows each message string it receives as a toast on the given activity.
 */
package com.nb13.ht.ui

import com.nb13.ht.utils.ToastUtils

class ActivityMessageFunction(private val activity: MainActivity): (String) -> Unit {

    override fun invoke(t: String) {
        ToastUtils.showToast(activity, t)
    }
}
