/*
 * Long-press handler for the H5 web view that loads the pressed item's URL as a bitmap through
 * Glide and passes the result to ImageLoadCallback.
 */
package com.nb13.ht.base

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.nb13.ht.databinding.ActivityH5Binding

class ImageLongClickListener(private val binding: ActivityH5Binding, private val mActivity: BaseH5Activity
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val hitTestResult = binding.webview.hitTestResult
        // Only hit-test type 5 with a non-empty extra starts the load and consumes the press;
        // otherwise false leaves the press to other handlers.
        return if (TextUtils.isEmpty(hitTestResult.extra)) false else if (hitTestResult.type != 5) false else {
            Glide.with(mActivity)
                .asBitmap()
                .listener(ImageLoadCallback())
                .load(hitTestResult.extra)
                .submit()
            true
        }
    }
}
