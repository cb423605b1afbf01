package com.nb13.ht.ui.widget.loading

import android.content.Context
import android.util.AttributeSet

/**
 * The reader's loading overlay: loadPreche(progress, true) shows the progress, and
 * loadPreche(_, false) ends it, leaving an error state on screen.
 */
class LoadingFrameLayoutRead @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LoadingFrameLayout(context, attrs) {

    fun loadPreche(progress: Int, show: Boolean) {
        progressBar.progress = progress
        if (show) show() else if (progressBar.visibility == VISIBLE) hide()
    }
}
