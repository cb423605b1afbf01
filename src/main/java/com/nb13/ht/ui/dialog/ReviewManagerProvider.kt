package com.nb13.ht.ui.dialog

import com.google.android.play.core.review.ReviewManager

class ReviewManagerProvider(private val dialog: CommentDialog) : () -> ReviewManager {
    override fun invoke(): ReviewManager {
        // Prefers the application context, so the manager holds no reference to the dialog's
        // context.
        val context = dialog.requireContext()
        return com.google.android.play.core.review.c(
            com.google.android.play.core.review.e_2(context.applicationContext ?: context))
    }
}
