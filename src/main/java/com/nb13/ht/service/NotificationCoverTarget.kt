package com.nb13.ht.service

import android.annotation.SuppressLint
import android.app.Notification
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nb13.ht.R

/**
 * Puts the book cover (or the default image when it can't be loaded) into the audio notification
 * and shows it under the foreground notification's id.
 */
class NotificationCoverTarget(
    private val views: RemoteViews,
    private val service: BookAudioService,
    private val notification: Notification
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        views.setImageViewBitmap(R.id.iv, resource)
        show()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        views.setImageViewResource(R.id.iv, R.mipmap.ic_img_default)
        show()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    @SuppressLint("MissingPermission")
    private fun show() = NotificationManagerCompat.from(service).notify(-1122392, notification)
}
