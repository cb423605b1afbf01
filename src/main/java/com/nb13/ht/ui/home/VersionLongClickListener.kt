/*
 * Long-pressing toasts a fixed text on the fragment and returns true to consume the event.
 */
package com.nb13.ht.ui.home

import android.view.View
import com.nb13.ht.utils.ToastUtils

class VersionLongClickListener(val fragment: MyFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        ToastUtils.toastOnFragment(fragment, "2.1.0_210")
        return true
    }
}
