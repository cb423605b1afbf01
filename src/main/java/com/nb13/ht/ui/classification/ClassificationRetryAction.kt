/*
 * Retries loading by calling the fragment's onFirstResume when the error view is clicked.
 */
package com.nb13.ht.ui.classification

import com.nb13.ht.ui.widget.loading.ErrorClickListener

class ClassificationRetryAction(private val fragment: ClassificationFm,private val type:Int) : ErrorClickListener {
    override fun onErrorClick() {
        fragment.onFirstResume()
    }

}
