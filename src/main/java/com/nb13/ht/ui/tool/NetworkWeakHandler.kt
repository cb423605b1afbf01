/*
 * Warns that the network is weak with a toast and hides the lfl view.
 */
package com.nb13.ht.ui.tool

import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityFirstBinding
import com.nb13.ht.utils.ToastUtils

// 网络不好的处理
fun FirstStartActivity.NetworkWeakHandler(binding: ActivityFirstBinding, throwable: Throwable?) {
    ToastUtils.showToast(this, getString(R.string.network_weak))
    binding.lfl.hide()
}
