/*
 * Supplies a Play review manager for the comment dialog, built from the application context when
 * it is available, else the dialog's own context.
 */
package com.nb13.ht.ui.dialog

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewManagerProvider(private val dialog: CommentDialog) : () -> ReviewManager {
    override fun invoke(): ReviewManager {
        val context = dialog.requireContext()
        return ReviewManagerFactory.create(context.applicationContext ?: context)
    }
}
